/*
 * Sends a card message to a user through Hyphenate chat, then posts the same content to the server
 * through postDocToUser, signing the parameters with Md5Util2. The order number kept in Hawk is
 * attached to both. toMessageActivity builds the extras for a one-to-one chat screen.
 */
package com.ixdarix.doctorend.util;

import android.content.Intent;

import com.common.bean.BaseBean;
import com.common.bean.SendCustomMessageBean;
import com.common.http.ApiService;
import com.common.utils.EmptyUtils;
import com.common.utils.MapUtils;
import com.common.utils.Md5Util2;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.ixdarix.doctorend.cache.UserCacheManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public class SendMessageUtils {

    public static void sendMessage(SendCustomMessageBean sendCustomMessageBean, String userHxid, int stype) {
        SendCustomMessageBean.DataBean mDataBean = sendCustomMessageBean.getData();
        // The card name is the text body; title, url, pic, stype and ext travel as message
        // attributes.
        EMMessage message = EMMessage.createTxtSendMessage(mDataBean.getName(), userHxid);
        //设置扩展属性
        message.setAttribute("cards", true);
        message.setAttribute("title", mDataBean.getTitle());
        message.setAttribute("url", mDataBean.getUrl());
        message.setAttribute("pic", mDataBean.getPic());
        // This attribute takes stype from the bean, while the server request below uses the stype
        // argument.
        message.setAttribute("stype", mDataBean.getStype());
        message.setAttribute("ext", mDataBean.getExt());
        // May be null. UserCacheManager.setMsgExt gets it as is, but the request adds it only when
        // it is non-empty.
        String orderNumber = Hawk.get("order_number");
        UserCacheManager.setMsgExt(message, orderNumber);
        //设置消息类型
        message.setChatType(EMMessage.ChatType.Chat);
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message);

        // A TreeMap keeps keys sorted, so the map handed to createSign iterates in key order.
        Map<String, String> map = new TreeMap<>();
        Logger.i(userHxid);
        map.put("user", userHxid);
        // If no "did" is stored, String.valueOf on null makes the target "doc_null".
        map.put("target", "doc_" + String.valueOf((Object) Hawk.get("did")));
        map.put("con", mDataBean.getName());
        if (EmptyUtils.isNotEmpty(orderNumber)) {
            MapUtils.putNumber(map, orderNumber);
        }
        MapUtils.putStype(map, stype + "");
        MapUtils.putExt(map, sendCustomMessageBean.getData().getExt());

        // The sign is computed before it is put into the map, so it covers only the other entries.
        map.put("sign", Md5Util2.createSign(map));
        ApiService.getInstance().api.postDocToUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        baseBean.getCode();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only extras are set here; no component or action is set.
     */
    public static Intent toMessageActivity(String userId, String aliasName) {
        Intent intent = new Intent();
        intent.putExtra("userId", userId);//聊天人或群id
        intent.putExtra("chatType", EMMessage.ChatType.Chat); //单聊
        intent.putExtra("chat_name", aliasName);
        return intent;
    }
}
