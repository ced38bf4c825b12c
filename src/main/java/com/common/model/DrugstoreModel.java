/*
 * Five store-related lookups, each posting the caller's params unchanged to one Api endpoint on
 * the io scheduler and delivering its typed bean to the caller's Observer on the main thread. No
 * map is built, signed or checked here, so callers prepare params themselves.
 */
package com.common.model;

import com.common.bean.AddYaoDianBean;
import com.common.bean.DrugStoreBean1;
import com.common.bean.DrugstoreBean;
import com.common.bean.RecipeLookBean;
import com.common.bean.StoreDetailBean;
import com.common.http.ApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DrugstoreModel {

    public void getDrugstore(Map<String, String> params, Observer<DrugstoreBean> observer) {
        ApiService.getInstance().api.postSelectStore(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Uses a separate endpoint and response type from getDrugstore; the two are not
     * interchangeable because their Observer types differ.
     */
    public void getDrugstore1(Map<String, String> params, Observer<DrugStoreBean1> observer) {
        ApiService.getInstance().api.postSelectStore1(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    public void getRecipeLook(Map<String, String> params, Observer<RecipeLookBean> observer) {
        ApiService.getInstance().api.postRecipeLook(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    public void getStoreDetail(Map<String, String> params, Observer<StoreDetailBean> observer) {
        ApiService.getInstance().api.postStoreDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Goes to postRelevanceMedicine and yields AddYaoDianBean, not the select-store endpoints used
     * by getDrugstore and getDrugstore1.
     */
    public void getDrugstoreList(Map<String, String> params, Observer<AddYaoDianBean> observer) {
        ApiService.getInstance().api.postRelevanceMedicine(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}
