/*
 * Loads stop-service settings for StopServiceSetActivity: stopServiceSet optionally shows loading,
 * hands the signed map to StopServiceSetModel and passes the reply on to the view.
 */
package com.ixdarix.doctorend.mvp.function.home;

import com.common.bean.TZService1Bean;
import com.common.model.StopServiceSetModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * function：停诊设定逻辑类
 */
public class StopServiceSetPresenter extends StopServiceSetContracts.Presenter<StopServiceSetContracts.StopServiceSetView> {

    private StopServiceSetContracts.StopServiceSetView stopServiceSetView;
    private StopServiceSetModel stopServiceSetModel;

    public StopServiceSetPresenter(StopServiceSetContracts.StopServiceSetView stopServiceSetView) {
        this.stopServiceSetView = stopServiceSetView;
        stopServiceSetModel = new StopServiceSetModel();
    }

    @Override
    public void stopServiceSet(boolean isLoading, Map<String, String> map) {

        if (isLoading) {
            showLoading(stopServiceSetView);
        }

        stopServiceSetModel.stopServiceSet(map, new Observer<TZService1Bean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TZService1Bean tzService1Bean) {
                // Loading is cleared before showGetInfo runs, so the content state is showing
                // while the fields are filled.
                hideLoading(stopServiceSetView);
                stopServiceSetView.showGetInfo(tzService1Bean);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view gets showError rather than hideLoading;
                // StopServiceSetActivity's showError replaces the loading state with the error
                // text.
                showError(stopServiceSetView);
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
