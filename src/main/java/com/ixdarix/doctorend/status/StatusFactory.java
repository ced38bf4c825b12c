/*
 * Maps the saved verification status from Constant.getStatus to behaviour. Status runs the given
 * action only for the passed status and otherwise shows a login, in-review or go-verify dialog;
 * StatusLayout instead calls the matching Audit method so a screen can switch its layout. Both
 * check in the same order and are shared as one static instance each.
 */
package com.ixdarix.doctorend.status;

import android.content.Context;

import com.common.global.Constant;
import com.ixdarix.doctorend.setattribute.ToAnotherActivity;
import com.ixdarix.doctorend.util.DialogUtil;

/**
 * 根据保存的医生认证状态（Hawk "STATUS"）分发：
 * 0 未认证、2 已拒绝、1 审核通过、3 审核中、not_login 未登录
 */
public class StatusFactory {

    /**
     * Neither class keeps state, so one shared instance of each is enough.
     */
    private static final Status STATUS = new Status();
    private static final StatusLayout STATUS_LAYOUT = new StatusLayout();

    public static Status getStatus() {
        return STATUS;
    }

    public static StatusLayout getStatusLayout() {
        return STATUS_LAYOUT;
    }

    private static boolean isNotLogin(String status) {
        // A missing status (null) counts the same as NOT_LOGIN.
        return status == null || Constant.NOT_LOGIN.equals(status);
    }

    /**
     * 需要通过认证才能使用的功能：通过则执行，否则提示登录 / 认证
     */
    public static class Status {
        public void execute(Context context, GoToActivity goToActivity) {
            String status = Constant.getStatus();
            if (isNotLogin(status)) {
                DialogUtil.showToLoginDialog(context);
            } else if (Constant.PASS_VERIFICATION_STATUS.equals(status)) {
                goToActivity.gotoActivity();
            } else if (Constant.IN_REVIEW_STATUS.equals(status)) {
                ToAnotherActivity.showDialog(context, false, "您的认证信息正在审核中，审核通过后即可使用此功能", "我知道了", "");
            } else {
                ToAnotherActivity.showDialog(context, true, "您还未通过医师认证，认证后即可使用此功能", "去认证", "取消");
            }
        }
    }

    /**
     * 按认证状态切换页面
     */
    public static class StatusLayout {
        public void execute(Context context, Audit audit) {
            String status = Constant.getStatus();
            if (isNotLogin(status)) {
                audit.notLogin();
            } else if (Constant.PASS_VERIFICATION_STATUS.equals(status)) {
                audit.passVerification();
            } else if (Constant.IN_REVIEW_STATUS.equals(status)) {
                audit.inReview();
            } else {
                audit.unverified();
            }
        }
    }
}
