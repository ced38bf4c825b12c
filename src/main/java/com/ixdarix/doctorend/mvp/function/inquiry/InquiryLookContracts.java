/*
 * Pairs a view callback that receives a loaded InquiryLook with a presenter contract that requests
 * one by inquiry id.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import com.common.entity.InquiryLook;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

public interface InquiryLookContracts {

    interface InquiryLookView extends BaseView{
        void getInquiryLookSuccess(InquiryLook inquiryLook);
    }

    abstract class Presenter<V> extends BasePresenter<V>{
        /**
         * Implementations report the result through the view's getInquiryLookSuccess.
         */
        public abstract void getInquiryLook(String inquiry_id);
    }
}
