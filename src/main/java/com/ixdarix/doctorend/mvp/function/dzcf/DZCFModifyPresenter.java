/*
 * Runs the screen's four requests and pushes each result to the view given in the constructor. The
 * fetch, stop and shut requests go through a DZCFModel with RxJava Observers. Modification instead
 * hands the picture and parameters to UploadUtil and passes on the raw response code and message
 * it reports. Only the fetch request shows or hides loading or shows the error state. The stop and
 * shut requests reach the view only from onNext.
 */
package com.ixdarix.doctorend.mvp.function.dzcf;

import com.common.bean.BaseBean;
import com.common.bean.DZCFBean;
import com.common.model.DZCFModel;
import com.ixdarix.doctorend.util.UploadUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

public class DZCFModifyPresenter extends DZCFModifyContracts.Presenter<DZCFModifyContracts.DZCFModifyView>{
    private DZCFModifyContracts.DZCFModifyView dzcfModifyView;
    private DZCFModel dzcfModel;
    /**
     * The view is held for the presenter's lifetime. A new model is created per presenter, so
     * presenters share no request state.
     */
    public DZCFModifyPresenter(DZCFModifyContracts.DZCFModifyView dzcfModifyView) {
        this.dzcfModifyView = dzcfModifyView;
        this.dzcfModel = new DZCFModel();
    }

    @Override
    public void getDZCFInfo(boolean isCommit, Map<String, String> params) {
        if(isCommit){
            showLoading(dzcfModifyView);
        }
        dzcfModel.getDZCFInfo(params, new Observer<DZCFBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DZCFBean dzcfBean) {
                hideLoading(dzcfModifyView);
                dzcfModifyView.showDZCFInfo(dzcfBean);
            }

            @Override
            public void onError(Throwable e) {
                showError(dzcfModifyView);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void modifyDZCFInfo(Map<String, String> params, File picFile) {
        UploadUtil uploadUtil = new UploadUtil();
        // Sends the picture under the field name "signpic", with params, to a fixed endpoint
        // rather than through the model.
        uploadUtil.uploadFile(picFile,"signpic","https://www.clinic-app.example/mobile/Docreg/bus_dzcf",params);
        uploadUtil.setOnUploadProcessListener(new UploadUtil.OnUploadProcessListener() {
            @Override
            public void onUploadDone(int responseCode, String message) {
                // The response code and message are passed on without checks. The view decides
                // whether they mean success.
                dzcfModifyView.showDZCFModifySuccess(responseCode,message);
            }

            @Override
            public void onUploadProcess(int uploadSize) {

            }

            @Override
            public void initUpload(int fileSize) {

            }
        });
    }

    @Override
    public void stopService(Map<String, String> params) {
        dzcfModel.stopService(params, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The result bean is handed over unchanged. The view must interpret its contents.
                dzcfModifyView.showStopServiceSuccess(baseBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void shutBusOr(Map<String, String> params) {
        dzcfModel.shutBusOr(params, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Like stopService, the result reaches the view only through onNext, and loading
                // state is left untouched.
                dzcfModifyView.showShutBusOrSuccess(baseBean);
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
