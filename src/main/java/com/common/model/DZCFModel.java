/*
 * Forwards the caller's params unchanged to one Api call per method and subscribes the caller's
 * Observer, with the request on the io scheduler and callbacks on the main thread. Nothing here
 * orders shutBusOr before stopService; a caller that wants the check must call shutBusOr first and
 * read its code.
 */
package com.common.model;

import com.common.bean.BaseBean;
import com.common.bean.DZCFBean;
import com.common.http.ApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 电子处方设置；关闭服务（type 1 合作药店 2 线下门诊 3 电子处方）
 */
public class DZCFModel {

    /**
     * No did or signature is added here, so whatever fields and signing the request needs must
     * already be in params.
     */
    public void getDZCFInfo(Map<String, String> params, Observer<DZCFBean> observer) {
        ApiService.getInstance().api.postLookDzcf(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    // 能否关闭：code 1 可以关闭，2 有进行中的业务
    public void shutBusOr(Map<String, String> params, Observer<BaseBean> observer) {
        ApiService.getInstance().api.postShutBusOr(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    // 关闭服务
    public void stopService(Map<String, String> params, Observer<BaseBean> observer) {
        ApiService.getInstance().api.postShutBus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}
