// Plain stand-in for the EaseUI kit (not rebuilt here): the stand-in has no group chats, so no @-me marks to keep.
package com.hyphenate.easeui.model;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper instance = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return instance;
    }

    /**
     * The kit removes the group from its stored @-me list; this stub does nothing.
     */
    public void removeAtMeGroup(String groupId) {
    }
}
