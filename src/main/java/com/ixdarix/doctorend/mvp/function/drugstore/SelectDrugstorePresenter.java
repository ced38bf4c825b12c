/*
 * Loads pharmacy lists through a DrugstoreModel and passes each response to the view given at
 * construction. Both methods show the loading state first when isShow is set. They end it when a
 * response or an error arrives, and only on a response do they call the view: showGetInfo for the
 * plain list and showInfo for the extended one.
 */
package com.ixdarix.doctorend.mvp.function.drugstore;

import com.common.bean.DrugStoreBean1;
import com.common.bean.DrugstoreBean;
import com.common.model.DrugstoreModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SelectDrugstorePresenter extends SelectDrugstoreContracts.Presenter<SelectDrugstoreContracts.SelectDrugstoreView> {

    private SelectDrugstoreContracts.SelectDrugstoreView selectDrugstoreView;
    private DrugstoreModel drugstoreModel;

    public SelectDrugstorePresenter(SelectDrugstoreContracts.SelectDrugstoreView selectDrugstoreView) {
        this.selectDrugstoreView = selectDrugstoreView;
        this.drugstoreModel = new DrugstoreModel();
    }

    @Override
    public void getDrugstoreList(boolean isShow, Map<String, String> param) {
        // When isShow is false no loading state is shown, yet hideLoading still runs on a response
        // or an error.
        if (isShow) {
            showLoading(selectDrugstoreView);
        }
        drugstoreModel.getDrugstore(param, new Observer<DrugstoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(DrugstoreBean listBean) {
                // Loading is ended first, and the view receives the data afterwards.
                hideLoading(selectDrugstoreView);
                selectDrugstoreView.showGetInfo(listBean);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the loading state is ended; the view gets no data call.
                hideLoading(selectDrugstoreView);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void getDrugstoreList1(boolean isShow, Map<String, String> param) {
        if (isShow) {
            showLoading(selectDrugstoreView);
        }
        // Same flow as getDrugstoreList, but against the model's extended request, with the result
        // delivered to showInfo.
        drugstoreModel.getDrugstore1(param, new Observer<DrugStoreBean1>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(DrugStoreBean1 drugstoreBean1) {
                hideLoading(selectDrugstoreView);
                selectDrugstoreView.showInfo(drugstoreBean1);
            }

            @Override
            public void onError(Throwable e) {
                hideLoading(selectDrugstoreView);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
