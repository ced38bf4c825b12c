/*
 * Posts the caller's params unchanged to postDocLevelCount, running the call on the io scheduler
 * and handing the DocLevelBean to the caller's Observer on the main thread.
 */
package com.common.model;

import com.common.bean.DocLevelBean;
import com.common.http.ApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DocLevelModel {

    public void getDocLevel(Map<String, String> params, Observer<DocLevelBean> observer) {
        ApiService.getInstance().api.postDocLevelCount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}
