/*
 * Fetches the gift shop goods through DoctorModel and reports the result to the view passed in. On
 * success the DocGiftShop is handed to getGoodsSuccess, and on error showError is called and the
 * message is dropped.
 */
package com.ixdarix.doctorend.mvp.function.integral;

import com.common.bean.DocGiftShop;
import com.common.model.CallBackUtil;
import com.common.model.DoctorModel;

public class ExchangePresenter extends ExchangeContracts.Presenter<ExchangeContracts.ExchangeView>{

    private ExchangeContracts.ExchangeView exchangeView;

    private DoctorModel doctorModel;

    public ExchangePresenter(ExchangeContracts.ExchangeView exchangeView) {
        this.exchangeView = exchangeView;
        // Each presenter creates its own DoctorModel.
        this.doctorModel = new DoctorModel();
    }

    @Override
    public void getGoods() {
        doctorModel.getGoods(new CallBackUtil.GetGoods() {
            @Override
            public void getInfo(DocGiftShop docGiftShop) {
                exchangeView.getGoodsSuccess(docGiftShop);
            }

            @Override
            public void onError(String msg) {
                exchangeView.showError();
            }
        });
    }
}
