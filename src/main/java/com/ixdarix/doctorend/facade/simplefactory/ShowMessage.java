/*
 * Shows a dialog with no title, the given content and the given button texts. When jump is set, it
 * maps the type key to a screen opened on confirm.
 */
package com.ixdarix.doctorend.facade.simplefactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixdarix.doctorend.listenter.DialogSureCancelListenter;
import com.ixdarix.doctorend.mvp.function.home.StartServiceActivity;
import com.ixdarix.doctorend.ui.home.activity.news.ElectronicPrescriptionNoActivity;
import com.ixdarix.doctorend.util.DialogUtil;

public class ShowMessage {

    /**
     * The type argument matters only when jump is true, and only dzcf and xxmz are recognised; an
     * empty cancel text gives a single-button notice.
     */
    public static void show1(Context context, String type, String content, String sure, String cancel, boolean jump) {
        DialogUtil.showReturnTips(context, "", content, sure, cancel, new DialogSureCancelListenter() {
            @Override
            public void onSureListenter() {
                // With jump false, confirming only dismisses the dialog, as for prescription code
                // 2.
                if(jump){
                    switch (type){
                        // dzcf and xxmz both put from=fromChat inside a Bundle stored under
                        // TAG_BUNDLE, so target screens must read it from that bundle rather than
                        // from top-level extras; xxmz also adds type 0.
                        case "dzcf":
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "fromChat");
                            intent.putExtra("TAG_BUNDLE", bundle);
                            intent.setClass(context, ElectronicPrescriptionNoActivity.class);
                            context.startActivity(intent);
                            break;
                        case "xxmz":
                            Intent intent1 = new Intent();
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("from", "fromChat");
                            bundle1.putInt("type", 0);
                            intent1.putExtra("TAG_BUNDLE", bundle1);
                            intent1.setClass(context, StartServiceActivity.class);
                            context.startActivity(intent1);
                            break;
                        // Any other type does nothing on confirm, even with jump true.
                        default:
                            break;
                    }

                }
            }


            // Cancel does nothing beyond closing the dialog.
            @Override
            public void onCancelListenter() {

            }
        }, false);
    }

}
