/*
 * Sends caller-built params to postOpenXXMZ on the io scheduler and hands the BaseBean to the
 * given observer on the main thread; the caller supplies any sign and handles every result and
 * error.
 */
package com.common.model;

import com.common.bean.BaseBean;
import com.common.http.ApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class StartServiceModel {

    public void startService(Map<String, String> params, Observer<BaseBean> observer) {
        ApiService.getInstance().api.postOpenXXMZ(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}
