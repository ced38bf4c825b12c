/*
 * Wraps two API calls: postDocDoor, which answers with MZTimeBean, and postDocUserMark, which
 * answers with SendCustomMessageBean. Each sends the caller's params map unchanged, runs on the io
 * scheduler and delivers to the caller's Observer on the Android main thread, so the observer can
 * update views directly. Cancelling goes through the Disposable the observer receives in
 * onSubscribe.
 */
package com.common.model;

import com.common.bean.MZTimeBean;
import com.common.bean.SendCustomMessageBean;
import com.common.http.ApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AppointmentTimeModel {

    public void appointmentTime(Map<String, String> params, Observer<MZTimeBean> observer) {
        ApiService.getInstance().api.postDocDoor(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    public void sendMZTime(Map<String, String> params, Observer<SendCustomMessageBean> observer) {
        ApiService.getInstance().api.postDocUserMark(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}
