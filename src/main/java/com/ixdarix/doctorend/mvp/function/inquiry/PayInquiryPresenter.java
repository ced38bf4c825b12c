/*
 * Turns the view's page request into a HomeModel call and routes its callback back to the view:
 * success hands over the response's OnLine data, failure triggers showError.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import com.common.entity.Home;
import com.common.model.CallBackUtil;
import com.common.model.HomeModel;

/**
 * @ClassName:PayInquiryPresenter
 */
public class PayInquiryPresenter extends PayInquiryContracts.Presenter<PayInquiryContracts.PayInquiryView> {
    private PayInquiryContracts.PayInquiryView payInquiryView;
    private HomeModel homeModel;

    public PayInquiryPresenter(PayInquiryContracts.PayInquiryView payInquiryView) {
        this.payInquiryView = payInquiryView;
        homeModel = new HomeModel();
    }

    @Override
    public void getPayInquiryList(int page, int limit) {
        homeModel.refreshPayInquiry(page, limit, new CallBackUtil.refreshPayInquiryListSuccess() {
            @Override
            public void getInfo(Home home) {
                // Only the OnLine part of the response is passed on.
                payInquiryView.getPayInquiryListSuccess(home.getOnLine());
            }

            @Override
            public void onError(String error) {
                // The error text is dropped; the view only receives the signal to show its error
                // state.
                payInquiryView.showError();
            }
        });
    }
}
