/*
 * Singleton that connects the chat UI to the local cache. Profile lookups resolve through
 * UserCacheManager.getEaseUser. Every batch of received messages posts one
 * RefreshHuanXinMessageEvent on the default EventBus. Each call to init adds another message
 * listener, so it should run once.
 */
package com.ixdarix.doctorend.cache.hx;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.ixdarix.doctorend.cache.UserCacheManager;
import com.ixdarix.doctorend.event.RefreshHuanXinMessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 环信初始化：用户资料由UserCacheManager提供，收到消息时通知页面刷新
 */
public class HxHelper {
    private static final HxHelper instance = new HxHelper();

    public static HxHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        EaseUI.getInstance().setUserProfileProvider(UserCacheManager::getEaseUser);
        EMClient.getInstance().chatManager().addMessageListener(messages ->
                EventBus.getDefault().post(new RefreshHuanXinMessageEvent()));
    }
}
