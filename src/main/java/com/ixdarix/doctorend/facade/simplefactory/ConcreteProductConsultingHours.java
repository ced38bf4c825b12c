/*
 * Product for the schedule type. It fetches a data string through DoctorModel.getDocBus using
 * MapUtils' request map. If the string contains the token ,1, it opens AppointmentTimeActivity for
 * the chat partner. Otherwise it shows a confirm/cancel prompt whose confirm opens
 * StartServiceActivity through ShowMessage type xxmz.
 */
package com.ixdarix.doctorend.facade.simplefactory;

import android.content.Context;
import android.content.Intent;

import com.common.bean.DataBean;
import com.common.model.DoctorModel;
import com.common.utils.EaseIdUtil;
import com.common.utils.MapUtils;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.function.appointment.AppointmentTimeActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 预约会诊
 */

public class ConcreteProductConsultingHours implements Product {
    @Override
    public void execute(Context context, String chat_id, String chat_name, String from) {
        DoctorModel model = new DoctorModel();
        model.getDocBus(MapUtils.getMap(), new Observer<DataBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(DataBean dataBean) {
                // The token must be a 1 with commas on both sides: ",2,1,3," matches, while "1,2"
                // (no leading comma) and ",11," do not, and those lead to the prompt.
                if (!dataBean.getData().contains(",1,")) {
                    ShowMessage.show1(context, "xxmz", "尚未开通线下门诊服务，是否前往开通",
                            context.getString(R.string.confirm), context.getString(R.string.cancel), true);
                } else {
                    Intent intent = new Intent(context, AppointmentTimeActivity.class);
                    // The extra uid is derived from the chat id by EaseIdUtil.getId, while
                    // chat_name and from pass through unchanged.
                    intent.putExtra("uid", EaseIdUtil.getId(chat_id));
                    intent.putExtra("from", from);
                    intent.putExtra("chat_name",chat_name);
                    context.startActivity(intent);
                }
            }

            // Errors and completion are ignored, so a failed request shows nothing and opens
            // nothing.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
