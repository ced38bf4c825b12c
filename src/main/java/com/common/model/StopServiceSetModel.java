/*
 * Posts caller-built params to postDocClose on the io scheduler and passes the TZService1Bean to
 * the caller's observer on the main thread; success checks and error handling are entirely the
 * observer's job.
 */
package com.common.model;

import com.common.bean.TZService1Bean;
import com.common.http.ApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class StopServiceSetModel {

    public void stopServiceSet(Map<String, String> params, Observer<TZService1Bean> observer) {
        ApiService.getInstance().api.postDocClose(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}
