/*
 * Sends drug search and recommend requests and hands each reply to the search view. The two
 * searches share one RxJava pipeline: it runs the call on the io scheduler, delivers on the main
 * thread and maps any error to networkError. The recommend request goes through DrugModel with its
 * own observer.
 */
package com.ixdarix.doctorend.mvp.function.drug;

import com.common.bean.SendCustomMessageBean;
import com.common.global.Constant;
import com.common.http.ApiService;
import com.common.model.DrugModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SearchDrugPresenter extends SearchDrugContracts.Presenter<SearchDrugContracts.SearchDrugView> {

    private SearchDrugContracts.SearchDrugView searchDrugView;
    private DrugModel drugModel;

    public SearchDrugPresenter(SearchDrugContracts.SearchDrugView searchDrugView) {
        this.searchDrugView = searchDrugView;
        this.drugModel = new DrugModel();
    }

    /**
     * The result and the error both arrive on the main thread, so the view callbacks may touch
     * views directly.
     */
    private <T> void request(Observable<T> observable, Consumer<T> onNext) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(onNext, e -> searchDrugView.networkError());
    }

    @Override
    public void getSearchDrug(String from, boolean isShow, Map<String, String> param) {
        // Picks the endpoint by caller: Constant.RECIPE uses postStoreSearch, and any other value
        // uses postStoreSearch1. from must be non-null because equals is called on it.
        request(from.equals(Constant.RECIPE) ? ApiService.getInstance().api.postStoreSearch(param)
                : ApiService.getInstance().api.postStoreSearch1(param), searchDrugView::showGetInfo);
    }

    @Override
    public void getDocSearch(boolean isShow, Map<String, String> param) {
        request(ApiService.getInstance().api.postDocSearch(param), searchDrugView::showGetInfo1);
    }

    @Override
    public void recommendDrug(boolean isShow, Map<String, String> param) {
        // Scheduling is left to DrugModel, and onNext passes the reply straight to
        // getRecommendSuccess.
        drugModel.recommendDrug(param, new Observer<SendCustomMessageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SendCustomMessageBean drug) {
                searchDrugView.getRecommendSuccess(drug);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
