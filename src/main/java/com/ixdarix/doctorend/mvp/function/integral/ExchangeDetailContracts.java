/*
 * Contract for a shop item detail screen. The presenter loads the detail, checks whether the item
 * can be exchanged and exchanges a red packet, each by item id. The view receives one reply for
 * each request.
 */
package com.ixdarix.doctorend.mvp.function.integral;

import com.common.bean.BaseBean;
import com.common.bean.GiftShopDetail;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

public interface ExchangeDetailContracts {

    interface ExchangeDetailView extends BaseView {
        void getDetailSuccess(GiftShopDetail giftShopDetail);

        //200 可兑换，301/302 不可兑换（msg 为按钮文字）
        void getExchangeLimitSuccess(BaseBean baseBean);

        void exchangeRedPacSuccess(BaseBean baseBean);
    }

    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void getDetail(String id);

        public abstract void getExchangeLimit(String id);

        public abstract void exchangeRedPac(String id);
    }
}
