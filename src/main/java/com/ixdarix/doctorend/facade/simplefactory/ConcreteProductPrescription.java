/*
 * Product for electronic_prescribing. It sends a signed recipeVerify request for the chat partner
 * and this doctor, then branches on the returned code. Code 1 opens KJCFActivity with the chat id,
 * name and origin. Codes 2 and 3 show the server message in a dialog, and only code 3 can lead on
 * to ElectronicPrescriptionNoActivity. Any other code becomes a toast.
 */
package com.ixdarix.doctorend.facade.simplefactory;

import android.content.Context;
import android.content.Intent;

import com.common.bean.BaseBean;
import com.common.model.DocTask;
import com.common.model.DoctorModel;
import com.common.utils.EaseIdUtil;
import com.common.utils.Md5Util2;
import com.common.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.ixdarix.doctorend.ui.patients.activity.KJCFActivity;

import java.util.Map;
import java.util.TreeMap;

/**
 * 电子处方
 */

public class ConcreteProductPrescription implements Product {
    @Override
    public void execute(Context context, String chat_id, String chat_name, String from) {
      
            // The TreeMap keeps the keys sorted, did before uid, so createSign receives them in a
            // fixed order; sign is put in only after it is computed, so it is not part of its own
            // input.
            Map<String, String> map = new TreeMap<>();
            map.put("uid", EaseIdUtil.getId(chat_id));
            map.put("did", "" + Hawk.get("did"));
            map.put("sign", Md5Util2.createSign(map));
            DoctorModel model = new DoctorModel();
            model.recipeVerify(map, new DocTask() {
                @Override
                public void getInfo(BaseBean baseBean) {

                    if (baseBean.getCode() == 1) {

                        Intent intent = new Intent(context, KJCFActivity.class);
                        intent.putExtra("chat_id", chat_id);
                        intent.putExtra("chat_name", chat_name);
                        intent.putExtra("from",from);
                        context.startActivity(intent);

                    }else if(baseBean.getCode() == 2){

                        // Code 2: a single confirm button, with jump false, so confirming only
                        // closes the dialog.
                        ShowMessage.show1(context,"dzcf",baseBean.getMsg(),"确定","",false);

                    }else if (baseBean.getCode() == 3) {

                        // Code 3: confirm and cancel buttons; with jump true and type dzcf,
                        // confirming opens ElectronicPrescriptionNoActivity.
                        ShowMessage.show1(context,"dzcf",baseBean.getMsg(),"确定","取消",true);

                    } else {
                        ToastUtil.showShort(context,baseBean.getMsg());
                    }
                }

                // Request errors are ignored, so nothing is shown to the user.
                @Override
                public void onError(String error) {

                }
            });
    }
}
