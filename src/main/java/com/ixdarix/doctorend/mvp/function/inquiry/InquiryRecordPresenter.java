/*
 * Fetches one page of inquiry records of a given type from InquiryModel. It forwards the result to
 * the view's getInquiryRecordSuccess, or calls showError on failure. The page number and type pass
 * through unchanged; all paging state, such as which page comes next, stays in the calling
 * fragment.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import com.common.entity.InquiryRecord;
import com.common.model.CallBackUtil;
import com.common.model.InquiryModel;

public class InquiryRecordPresenter extends InquiryRecordContracts.Presenter<InquiryRecordContracts.InquiryRecordView> {

    private InquiryRecordContracts.InquiryRecordView inquiryRecordView;

    private InquiryModel inquiryModel;

    public InquiryRecordPresenter(InquiryRecordContracts.InquiryRecordView inquiryRecordView) {
        this.inquiryRecordView = inquiryRecordView;
        inquiryModel = new InquiryModel();
    }

    @Override
    public void getInquiryRecord(int currentPage, String type) {

        inquiryModel.getInquiryRecord(currentPage, type, new CallBackUtil.getInquiryRecord() {
            @Override
            public void getInfo(InquiryRecord inquiryRecord) {

                inquiryRecordView.getInquiryRecordSuccess(inquiryRecord);
            }

            @Override
            public void onError(String msg) {

                inquiryRecordView.showError();
            }
        });
    }
}
