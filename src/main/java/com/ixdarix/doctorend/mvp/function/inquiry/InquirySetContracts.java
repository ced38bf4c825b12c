/*
 * Pairs a presenter that loads inquiry settings for a chat id with the view callback that receives
 * the loaded Inquiry.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import com.common.entity.Inquiry;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

public interface InquirySetContracts {

    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void getInquiryInfo(String chat_id);
    }

    interface InquirySetView extends BaseView {
        void getInquiryInfoSuccess(Inquiry inquiry);
    }
}
