/*
 * Drops repeated clicks: isFastClick rejects any call within 500 ms of the last accepted one, with
 * one timestamp shared by all callers.
 */
package com.ixdarix.doctorend.util;

import android.os.SystemClock;

/**
 * 防止按钮连续点击（与 OnclickUtil 各自记录上次点击时间）
 */
public class OnClickFlagUtil {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * @return true 表示两次点击间隔太短，本次点击不处理
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Rejected calls keep the old timestamp: after an accept at 1000 ms, a call at 1499 is
        // rejected and one at 1500 accepted.
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
