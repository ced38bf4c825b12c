/*
 * Runs the two clinic-slot requests through AppointmentTimeModel and turns each RxJava Observer
 * callback into view calls. Loading state is managed only for the slot list, and only when
 * needLoading is true. The send request passes its reply to the view whatever its code, leaving
 * the check to the view.
 */
package com.ixdarix.doctorend.mvp.function.appointment;

import com.common.bean.MZTimeBean;
import com.common.bean.SendCustomMessageBean;
import com.common.model.AppointmentTimeModel;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AppointmentTimePresenter extends AppointmentTimeContracts.Presenter<AppointmentTimeContracts.AppointmentView> {
    private AppointmentTimeContracts.AppointmentView appointmentView;
    private AppointmentTimeModel appointmentTimeModel;

    public AppointmentTimePresenter(AppointmentTimeContracts.AppointmentView appointmentView) {
        this.appointmentView = appointmentView;
        appointmentTimeModel = new AppointmentTimeModel();
    }

    @Override
    public void appointmentTime(boolean needLoading, Map<String, String> map) {
        if (needLoading) {
            showLoading(appointmentView);
        }
        appointmentTimeModel.appointmentTime(map, new Observer<MZTimeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MZTimeBean mzTimeBean) {
                // Loading is hidden before the code is checked. Code 1 delivers the slots, code 2
                // shows the empty state, and any other code leaves the content view showing with
                // nothing passed on.
                hideLoading(appointmentView);
                if (mzTimeBean.getCode() == 1) {
                    appointmentView.showGetInfo(mzTimeBean);
                } else if (mzTimeBean.getCode() == 2) {
                    showEmpty(appointmentView);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed slot request switches the view to its error state.
                showError(appointmentView);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void sendMZTime(Map<String, String> map) {
        appointmentTimeModel.sendMZTime(map, new Observer<SendCustomMessageBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SendCustomMessageBean bean) {
                Logger.e("请求结果" + bean.toString());
                // Passed on whatever the code; showSendMZTimeSuccess checks it.
                appointmentView.showSendMZTimeSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is only logged before the generic error state is shown.
                Logger.e(e.toString());
                showError(appointmentView);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
