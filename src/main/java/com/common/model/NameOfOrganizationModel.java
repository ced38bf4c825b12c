/*
 * Posts the given parameters to the organization name endpoint and hands the result to the
 * observer; the request runs on an IO thread and results arrive on the Android main thread, so the
 * observer may touch views.
 */
package com.common.model;

import com.common.bean.OrganizationNameBean;
import com.common.http.ApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class NameOfOrganizationModel {

    public void getOrganizationName(Map<String, String> params, Observer<OrganizationNameBean> observer) {
        ApiService.getInstance().api.postOrganizationName(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}
