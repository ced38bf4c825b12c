/*
 * Chained wrapper around Android's CountDownTimer: set the duration, the interval and the optional
 * delegates, then call start. It holds only one timer at a time, because start first cancels any
 * timer that is running. cancel does nothing when no timer is held.
 */
package com.ixdarix.doctorend.util;

import android.os.CountDownTimer;

/**
 * 倒计时（如获取验证码）
 */
public class CountDownTimerUtils {
    private long millisInFuture;
    private long countDownInterval;
    private TickDelegate tickDelegate;
    private FinishDelegate finishDelegate;
    private CountDownTimer countDownTimer;

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }

    public static CountDownTimerUtils getCountDownTimer() {
        return new CountDownTimerUtils();
    }

    public CountDownTimerUtils setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public CountDownTimerUtils setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public CountDownTimerUtils setTickDelegate(TickDelegate tickDelegate) {
        this.tickDelegate = tickDelegate;
        return this;
    }

    public CountDownTimerUtils setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    public void start() {
        cancel();
        // Duration and interval are read at this point, so changing them later affects only the
        // next start.
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The delegates are read each time a callback fires, so a delegate set after start
                // is still used, and a null delegate is skipped.
                if (tickDelegate != null) tickDelegate.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (finishDelegate != null) finishDelegate.onFinish();
            }
        };
        countDownTimer.start();
    }

    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Setting the reference to null lets a later cancel or start see that no timer is
            // running.
            countDownTimer = null;
        }
    }
}
