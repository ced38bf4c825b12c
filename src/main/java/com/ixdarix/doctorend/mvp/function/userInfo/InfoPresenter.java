/*
 * Asks the model for info and routes each callback result to the matching view method, optionally
 * wrapping the request in a loading indicator that the second-result and error callbacks hide.
 */
package com.ixdarix.doctorend.mvp.function.userInfo;

import com.common.bean.TestDemo;
import com.common.entity.Home;
import com.common.model.CallBackUtil;
import com.common.model.InfoModel;

import java.util.Map;

public class InfoPresenter extends InfoContracts.Presenter<InfoContracts.InfoView> {

    private InfoModel infoModel;
    private InfoContracts.InfoView mInfoView;


    /**
     * Each presenter creates its own model and keeps the given view for every callback.
     */
    public InfoPresenter(InfoContracts.InfoView infoView) {
        this.mInfoView = infoView;
        this.infoModel = new InfoModel();
    }

    @Override
    public void getInfo(boolean isShowDialog, Map<String, String> map) {
        // Loading is shown only on request, but hideLoading still runs in the getInfo1 and onError
        // callbacks.
        if (isShowDialog) {
            showLoading(mInfoView);
        }
        infoModel.getInfo1(new CallBackUtil.Test() {
            @Override
            public void getInfo(TestDemo docarticleArticleInfoInfo) {
                mInfoView.showGetInfo(docarticleArticleInfoInfo);
            }

            @Override
            public void getInfo1(Home.DocarticleArticleInfo docarticleArticleInfoInfo) {
                hideLoading(mInfoView);
                mInfoView.showGetInfo1(docarticleArticleInfoInfo);
            }

            @Override
            public void onError(String str) {
                // Hides the loading indicator before showing the generic error; the error text is
                // not passed on.
                hideLoading(mInfoView);
                showError(mInfoView);
            }
        });
    }
}
