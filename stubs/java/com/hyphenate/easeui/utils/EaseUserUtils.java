// Plain stand-in for the EaseUI kit (not rebuilt here): looks users up through EaseUI's profile provider.
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider == null ? null : provider.getUser(username);
    }

    //the nickname, or the user id when none is known
    public static String getNick(String username) {
        EaseUser user = getUserInfo(username);
        return user != null && user.getNickname() != null ? user.getNickname() : username;
    }
}
