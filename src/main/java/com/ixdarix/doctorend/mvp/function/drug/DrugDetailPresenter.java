/*
 * Forwards a recommendation request to DrugModel and passes each reply to the view's showGetInfo.
 * The subscription, error and completion callbacks are empty, so a failed request changes nothing
 * on screen.
 */
package com.ixdarix.doctorend.mvp.function.drug;

import com.common.bean.SendCustomMessageBean;
import com.common.model.DrugModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DrugDetailPresenter extends DrugDetailContracts.Presenter<DrugDetailContracts.DrugDetailView> {

    private DrugDetailContracts.DrugDetailView drugDetailView;
    private DrugModel drugModel;

    public DrugDetailPresenter(DrugDetailContracts.DrugDetailView drugDetailView) {
        this.drugDetailView = drugDetailView;
        // Each presenter creates its own model for the request.
        drugModel = new DrugModel();
    }

    @Override
    public void recommendDrug(boolean dialogShow, Map<String, String> param) {
        drugModel.recommendDrug(param, new Observer<SendCustomMessageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                
            }

            @Override
            public void onNext(SendCustomMessageBean sendCustomMessageBean) {
                drugDetailView.showGetInfo(sendCustomMessageBean);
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
