/*
 * Loads one inquiry record through InquiryModel and hands it to the view, which it gets in its
 * constructor. A successful load calls getInquiryLookSuccess, and a failure calls showError.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import com.common.entity.InquiryLook;
import com.common.model.CallBackUtil;
import com.common.model.InquiryModel;

public class InquiryLookPresenter extends InquiryLookContracts.Presenter<InquiryLookContracts.InquiryLookView> {

    private InquiryLookContracts.InquiryLookView inquiryLookView;
    private InquiryModel inquiryModel;

    public InquiryLookPresenter(InquiryLookContracts.InquiryLookView inquiryLookView){
        this.inquiryLookView = inquiryLookView;
        // Each presenter creates its own model, so requests made through one presenter share only
        // this instance.
        inquiryModel = new InquiryModel();
    }

    @Override
    public void getInquiryLook(String inquiry_id) {
        inquiryModel.getInquiryLook(inquiry_id, new CallBackUtil.getInquiryLook() {
            @Override
            public void getInfo(InquiryLook inquiryLook) {
                inquiryLookView.getInquiryLookSuccess(inquiryLook);
            }

            @Override
            public void onError(String e) {
                // The error text e is not passed on, so the view only learns that the load failed.
                inquiryLookView.showError();
            }
        });
    }
}
