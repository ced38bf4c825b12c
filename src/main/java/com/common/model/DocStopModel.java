/*
 * Posts the caller's params unchanged to postDocStop on the io scheduler and delivers the DataBean
 * result to the caller's Observer on the main thread.
 */
package com.common.model;

import com.common.bean.DataBean;
import com.common.http.ApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DocStopModel {

    public void getDocStop(Map<String, String> params, Observer<DataBean> observer) {
        ApiService.getInstance().api.postDocStop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}
