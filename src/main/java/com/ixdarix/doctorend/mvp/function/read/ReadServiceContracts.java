/*
 * Defines the screen's two-way contract: the view receives the results of the price load and the
 * save, and the presenter declares those two operations.
 */
package com.ixdarix.doctorend.mvp.function.read;

import com.common.bean.BaseBean;
import com.common.entity.InquiryModify;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

public interface ReadServiceContracts {
    interface ReadServiceView extends BaseView {
        void getRecommendPriceSuccess(InquiryModify inquiryModify);

        void saveReadServiceSuccess(BaseBean baseBean);

    }

    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void getRecommendPrice();

        /**
         * Takes the mode flag, the price and the list entry id, in that order, as
         * ReadServiceActivity sends them.
         */
        public abstract void saveReadService(boolean isRecommendPrice, int price, int priceId);

    }
}
