/*
 * Turns TZUtil's check into a callback. whetherTZ starts util.isTZ and attaches a SendMessage
 * listener with three outcomes. When sending is allowed, the listener runs the NotTZ action. When
 * it is not, it shows a reminder dialog, and on error it toasts the message from the returned
 * BaseBean.
 */
package com.ixdarix.doctorend.facade;

import android.content.Context;

import com.common.bean.BaseBean;
import com.common.listener.DialogListener;
import com.common.listener.SendMessage;
import com.common.utils.CommonDialogUtils;
import com.common.utils.TZUtil;
import com.common.utils.ToastUtil;
import com.ixdarix.doctorend.R;

public class TZ {
    public static void whetherTZ(Context context, NotTZ notTZ) {
        TZUtil util = new TZUtil();
        util.isTZ();
        util.setSendMessageListener(new SendMessage() {
            @Override
            public void canSendMessage() {
                notTZ.notTz();
            }

            @Override
            public void notCanSendMessage() {
                // The dialog has only a confirm button because the cancel text is empty, and both
                // handlers are empty, so closing it leaves the requested action undone.
                CommonDialogUtils.showReturnTips(context,context.getString(R.string.service_reminder),context.getString(R.string.tzing), context.getString(R.string.confirm1),"",new DialogListener() {

                    @Override
                    public void onSureListener() {
                    }

                    @Override
                    public void onCancelListener() {

                    }
                }, false);
            }

            @Override
            public void onError(BaseBean baseBean) {
                ToastUtil.showShort(context, baseBean.getMsg());
            }

        });
    }
}
