/*
 * Caches the nickname and avatar of each chat user id in Hawk, under a fixed prefix plus the id.
 * Each entry is stamped with the time it was saved. Readers build an EaseUser from the entry, or
 * an id-only user when there is none. notExistedOrExpired tells callers when to refetch, and
 * setMsgExt copies the current user's cached profile onto outgoing messages.
 */
package com.ixdarix.doctorend.cache;

import com.common.utils.EmptyUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.orhanobut.hawk.Hawk;

import java.sql.SQLException;

/**
 * 环信用户（患者、医生自己）的昵称与头像缓存，存于Hawk，一天后过期
 */
public class UserCacheManager {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. The trailing L makes the last
     * multiplication long.
     */
    private static final long EXPIRED_TIME = 24 * 60 * 60 * 1000L;

    private static class CacheUser {
        private String nick;
        private String avatar;
        private long time;
    }

    private static CacheUser get(String easeId) {
        return Hawk.get("ease_user_" + easeId);
    }

    public static void save(String easeId, String nick, String avatar) {
        CacheUser user = new CacheUser();
        user.nick = nick;
        user.avatar = avatar;
        // Save time in epoch milliseconds; expiry is measured from here, so saving again renews
        // the entry.
        user.time = System.currentTimeMillis();
        Hawk.put("ease_user_" + easeId, user);
    }

    //没有缓存时返回只有id的用户
    public static EaseUser getEaseUser(String easeId) {
        EaseUser easeUser = new EaseUser(easeId);
        // Nickname and avatar can still be null if they were saved as null.
        CacheUser user = get(easeId);
        if (user != null) {
            easeUser.setNickname(user.nick);
            easeUser.setAvatar(user.avatar);
        }
        return easeUser;
    }

    public static boolean notExistedOrExpired(String easeId) throws SQLException {
        CacheUser user = get(easeId);
        // Strictly greater: an entry saved exactly 86,400,000 ms ago still counts as fresh, and
        // one saved 86,400,001 ms ago is expired.
        return user == null || System.currentTimeMillis() - user.time > EXPIRED_TIME;
    }

    //消息里带上医生的昵称、头像和订单号，患者端据此显示
    public static void setMsgExt(EMMessage message, String orderNumber) {
        // Reads only the cache, with no fetch, so the attributes carry whatever was last saved for
        // the current user.
        EaseUser me = getEaseUser(EMClient.getInstance().getCurrentUser());
        message.setAttribute("yykName", me.getNickname());
        message.setAttribute("yykIcon", me.getAvatar());
        if (EmptyUtils.isNotEmpty(orderNumber)) {
            message.setAttribute("order_number", orderNumber);
        }
    }
}
