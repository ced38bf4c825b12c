/*
 * Posts the caller's params unchanged to postRegDetails on the io scheduler and hands the
 * DocregisterRegdetails result to the caller's Observer on the main thread.
 */
package com.common.model;

import com.common.bean.DocregisterRegdetails;
import com.common.http.ApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MZDetailModel {

    public void getMZDetail(Map<String, String> params, Observer<DocregisterRegdetails> observer) {
        ApiService.getInstance().api.postRegDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}
