/*
 * Loads one inquiry payment record through InquiryModel and forwards the outcome to the view. A
 * returned record goes to getInquiryRecordDetailSuccess, and a failure goes to showError. The view
 * is fixed when the presenter is constructed, and each call creates a new callback for that
 * request.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import com.common.entity.InquiryRecord;
import com.common.model.CallBackUtil;
import com.common.model.InquiryModel;

public class InquiryRecordDetailPresenter extends InquiryRecordDetailContracts.Presenter<InquiryRecordDetailContracts.InquiryRecordDetailView> {

    private InquiryRecordDetailContracts.InquiryRecordDetailView inquiryRecordDetailView;

    private InquiryModel inquiryModel;

    public InquiryRecordDetailPresenter(InquiryRecordDetailContracts.InquiryRecordDetailView inquiryRecordDetailView) {
        this.inquiryRecordDetailView = inquiryRecordDetailView;
        inquiryModel = new InquiryModel();
    }

    @Override
    public void getInquiryRecordDetail(String id) {

        inquiryModel.getInquiryRecordDetail(id, new CallBackUtil.getInquiryRecordDetail() {
            @Override
            public void getInfo(InquiryRecord.PayRecord payRecord) {

                inquiryRecordDetailView.getInquiryRecordDetailSuccess(payRecord);
            }

            @Override
            public void onError(String msg) {

                // The model's error message is dropped, so the view shows its own generic error
                // state.
                inquiryRecordDetailView.showError();

            }
        });
    }


}
