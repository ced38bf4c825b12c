/*
 * Posts caller-built params to the recommend-detail endpoint on the io scheduler and delivers the
 * RecommendDetailBean to the caller's observer on the main thread; any did or sign must already be
 * in the params.
 */
package com.common.model;

import com.common.bean.RecommendDetailBean;
import com.common.http.ApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RecommendDetailModel {

    public void getRecommendDetail(Map<String, String> params, Observer<RecommendDetailBean> observer) {
        ApiService.getInstance().api.postRecommendDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}
