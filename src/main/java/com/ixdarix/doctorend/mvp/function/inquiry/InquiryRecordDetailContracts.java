/*
 * Pairs an abstract presenter that loads a single inquiry payment record by id with the view
 * callback that receives the loaded record.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import com.common.entity.InquiryRecord;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

public interface InquiryRecordDetailContracts {

    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void getInquiryRecordDetail(String id);
    }

    interface InquiryRecordDetailView extends BaseView {

        void getInquiryRecordDetailSuccess(InquiryRecord.PayRecord payRecord);

    }

}
