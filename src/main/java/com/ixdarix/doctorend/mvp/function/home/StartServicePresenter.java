/*
 * Drives the start-service screen by sending request maps to three models and passing each reply
 * to the view it was built with. startService goes through StartServiceModel, stopService and
 * shutBusOr both go through DZCFModel, and getOrganizationName goes through
 * NameOfOrganizationModel. Only startService and stopService can show a loading state, and each of
 * them hides it again whether its request succeeds or fails. The view hears of results only from
 * onNext and decides itself what the returned bean means.
 */
package com.ixdarix.doctorend.mvp.function.home;

import com.common.bean.BaseBean;
import com.common.bean.OrganizationNameBean;
import com.common.model.DZCFModel;
import com.common.model.NameOfOrganizationModel;
import com.common.model.StartServiceModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class StartServicePresenter extends StartServiceContracts.Presenter<StartServiceContracts.StartServiceView> {

    /**
     * The view passed at construction; every observer below reports to it, and it is also the
     * argument given to the inherited showLoading and hideLoading.
     */
    private StartServiceContracts.StartServiceView startServiceView;
    private StartServiceModel startServiceModel;
    private NameOfOrganizationModel nameOfOrganizationModel;
    /**
     * One DZCFModel instance serves both stopService and shutBusOr.
     */
    private DZCFModel dzcfModel;

    public StartServicePresenter(StartServiceContracts.StartServiceView startServiceView) {
        this.startServiceView = startServiceView;
        startServiceModel = new StartServiceModel();
        nameOfOrganizationModel = new NameOfOrganizationModel();
        dzcfModel = new DZCFModel();

    }

    @Override
    public void startService(boolean isLoading, Map<String, String> map) {

        // Loading is shown only on request, but both callbacks below call hideLoading anyway, so a
        // call with isLoading false still ends with hideLoading on reply.
        if (isLoading) {
            showLoading(startServiceView);
        }

        startServiceModel.startService(map, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Loading is cleared in both onNext and onError, so the indicator ends whichever
                // way the request finishes.
                hideLoading(startServiceView);
                startServiceView.showOpenSuccess(baseBean);

            }

            @Override
            public void onError(Throwable e) {
                hideLoading(startServiceView);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void stopService(boolean isLoading, Map<String, String> map) {

        if (isLoading) {
            showLoading(startServiceView);
        }

        dzcfModel.stopService(map, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                hideLoading(startServiceView);
                startServiceView.showCloseSuccess(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                hideLoading(startServiceView);

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Runs without any loading state; the view only hears from it when a reply arrives through
     * onNext.
     */
    @Override
    public void getOrganizationName(Map<String, String> map) {

        nameOfOrganizationModel.getOrganizationName(map, new Observer<OrganizationNameBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrganizationNameBean organizationNameBean) {
                startServiceView.showOrganizationName(organizationNameBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Shares dzcfModel with stopService but takes no isLoading flag and never touches the loading
     * state.
     */
    @Override
    public void shutBusOr(Map<String, String> map) {
        dzcfModel.shutBusOr(map, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                startServiceView.showShutBusOrSuccess(baseBean);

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
