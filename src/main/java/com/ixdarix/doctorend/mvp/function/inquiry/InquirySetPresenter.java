/*
 * Fetches the inquiry settings for one chat through an InquiryModel owned by this presenter and
 * hands the outcome to the view: a loaded Inquiry goes to getInquiryInfoSuccess, and failures go
 * to showError.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import com.common.entity.Inquiry;
import com.common.model.CallBackUtil;
import com.common.model.InquiryModel;

public class InquirySetPresenter extends InquirySetContracts.Presenter<InquirySetContracts.InquirySetView> {

    private InquirySetContracts.InquirySetView inquirySetView;

    private InquiryModel inquiryModel;

    public InquirySetPresenter(InquirySetContracts.InquirySetView inquirySetView){
        this.inquirySetView = inquirySetView;
        inquiryModel = new InquiryModel();
    }


    @Override
    public void getInquiryInfo(String chat_id) {

        // The view learns of the result only through one of these two callbacks.
        inquiryModel.getInquirySet(chat_id, new CallBackUtil.getInquirySetInfo() {
            @Override
            public void getInfo(Inquiry inquiry) {

                inquirySetView.getInquiryInfoSuccess(inquiry);
            }

            @Override
            public void onError(String msg) {
                // The error message is discarded, so the view gets no detail about the failure.
                inquirySetView.showError();
            }
        });

    }
}
