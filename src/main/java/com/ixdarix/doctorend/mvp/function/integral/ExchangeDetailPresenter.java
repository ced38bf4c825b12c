/*
 * Presenter for the gift exchange detail screen: each of its three public methods passes an id to
 * one DoctorModel request and relays the callback result to the view given in the constructor.
 * Successful results go to the view's matching success method, and errors from the detail and
 * limit requests call the view's showError.
 */
package com.ixdarix.doctorend.mvp.function.integral;

import com.common.bean.BaseBean;
import com.common.bean.GiftShopDetail;
import com.common.model.CallBackUtil;
import com.common.model.DoctorModel;

public class ExchangeDetailPresenter extends ExchangeDetailContracts.Presenter<ExchangeDetailContracts.ExchangeDetailView> {

    private ExchangeDetailContracts.ExchangeDetailView exchangeDetailView;
    private DoctorModel doctorModel;

    /**
     * The view is held for the presenter's lifetime, and each presenter creates its own
     * DoctorModel, so every callback below reports back into this one view.
     */
    public ExchangeDetailPresenter(ExchangeDetailContracts.ExchangeDetailView exchangeDetailView) {
        this.exchangeDetailView = exchangeDetailView;
        this.doctorModel = new DoctorModel();
    }

    @Override
    public void getDetail(String id) {
        doctorModel.getDetail(id, new CallBackUtil.GetDetail() {
            @Override
            public void getInfo(GiftShopDetail bean) {
                exchangeDetailView.getDetailSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                exchangeDetailView.showError();
            }
        });
    }

    @Override
    public void getExchangeLimit(String id) {
        // The limit result is passed on as a raw BaseBean, so reading its code and message is left
        // to the view.
        doctorModel.getExchangeLimit(id, new CallBackUtil.GetExchangeLimit() {
            @Override
            public void getInfo(BaseBean bean) {
                exchangeDetailView.getExchangeLimitSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                exchangeDetailView.showError();
            }
        });
    }

    @Override
    public void exchangeRedPac(String id) {
        // Only the success path reaches the view here; the view gets the BaseBean as returned and
        // reads its code itself.
        doctorModel.exchangeRedPac(id, new CallBackUtil.getBaseBean() {
            @Override
            public void getBase(BaseBean bean) {
                exchangeDetailView.exchangeRedPacSuccess(bean);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
