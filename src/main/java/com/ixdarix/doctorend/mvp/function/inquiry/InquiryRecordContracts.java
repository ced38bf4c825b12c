/*
 * Declares the record-list contract: the presenter fetches records for a page index and a numbers
 * string, and the view receives the whole InquiryRecord result.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import com.common.entity.InquiryRecord;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

public interface InquiryRecordContracts {
    interface InquiryRecordView extends BaseView{
        void getInquiryRecordSuccess(InquiryRecord inquiryRecord);
    }
    abstract class Presenter<V> extends BasePresenter<V>{
        public abstract void getInquiryRecord(int pageIndex,String numbers);

    }
}
