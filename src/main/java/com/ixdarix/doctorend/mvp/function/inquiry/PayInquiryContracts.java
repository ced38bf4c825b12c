/*
 * Declares the paged list request that the activity calls on the presenter, and the callback
 * through which the presenter returns each page to the view.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import com.common.entity.Home;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

/**
 * @ClassName:PayInquiryContracts
 */
public interface PayInquiryContracts {
    interface PayInquiryView extends BaseView {
        void getPayInquiryListSuccess(Home.OnLine onLine);
    }

    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void getPayInquiryList(int page, int limit);
    }
}
