/*
 * Picks the drug-category and drug-list endpoints from the caller's from string, then subscribes
 * the caller's Observer, with the request on io and results on the main thread. The routing
 * differs between the two lookups, so one from value can reach different endpoint families for
 * categories and for drugs. The remaining methods take no from and always call one fixed endpoint.
 */
package com.common.model;

import com.common.bean.DocGoods;
import com.common.bean.Drug;
import com.common.bean.DrugType;
import com.common.bean.SendCustomMessageBean;
import com.common.bean.YPTJBean;
import com.common.global.Constant;
import com.common.http.ApiService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 药品：from 为 "recipe"（开处方）走 docrecipe，"suggest_drug"（推荐用药）走 docsuggest，
 * 个人店铺走 docsuggest 的 doc_* 接口
 */
public class DrugModel {

    public void getDrugType(String from, Map<String, String> params, Observer<DrugType> observer) {
        Observable<DrugType> observable;
        // PERSONAL_SHOP is checked before RECIPE, and any other value, the suggest-drug case
        // included, falls through to postStoreType1. A null from throws NullPointerException here
        // because equals is called on it.
        if (from.equals(Constant.PERSONAL_SHOP)) observable = ApiService.getInstance().api.postDocType(params);
        else if (from.equals(Constant.RECIPE)) observable = ApiService.getInstance().api.postStoreType(params);
        else observable = ApiService.getInstance().api.postStoreType1(params);
        // Scheduling is applied once after the branch, so all three endpoints behave the same way.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * There is no personal-shop branch here: only RECIPE uses postTypeGoods, and every other from,
     * PERSONAL_SHOP included, uses postTypeGoods1.
     */
    public void getDrug(String from, Map<String, String> params, Observer<Drug> observer) {
        (from.equals(Constant.RECIPE) ? ApiService.getInstance().api.postTypeGoods(params) : ApiService.getInstance().api.postTypeGoods1(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Takes no from, so the same endpoint serves every caller.
     */
    public void getDocGoods(Map<String, String> params, Observer<DocGoods> observer) {
        ApiService.getInstance().api.postDocGoods(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    public void recommendDrug(Map<String, String> params, Observer<SendCustomMessageBean> observer) {
        ApiService.getInstance().api.postRecommend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    // 合作药店的药品推荐记录
    public void recommendRecord(Map<String, String> params, Observer<YPTJBean> observer) {
        ApiService.getInstance().api.postDrugRecommend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}
