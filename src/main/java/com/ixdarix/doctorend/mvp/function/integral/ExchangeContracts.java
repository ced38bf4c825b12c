/*
 * Contract for the coin shop: getGoods requests the shop contents, and the view receives them in
 * getGoodsSuccess.
 */
package com.ixdarix.doctorend.mvp.function.integral;

import com.common.bean.DocGiftShop;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

public interface ExchangeContracts {

    interface ExchangeView extends BaseView {
        void getGoodsSuccess(DocGiftShop docGiftShop);
    }

    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void getGoods();
    }
}
