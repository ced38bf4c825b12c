/*
 * Connects the screen to ReadServiceModel. Each view request goes to the model with a callback,
 * and a successful result is handed straight to the matching view method. The view is passed in
 * through the constructor rather than through any attach step, so it is available as soon as the
 * presenter exists.
 */
package com.ixdarix.doctorend.mvp.function.read;

import com.common.bean.BaseBean;
import com.common.entity.InquiryModify;
import com.common.model.CallBackUtil;
import com.common.model.ReadServiceModel;

public class ReadServicePresenter extends ReadServiceContracts.Presenter<ReadServiceContracts.ReadServiceView> {
    private ReadServiceContracts.ReadServiceView readServiceView;
    private ReadServiceModel readServiceModel;

    public ReadServicePresenter(ReadServiceContracts.ReadServiceView readServiceView) {
        this.readServiceView = readServiceView;
        // Each presenter creates and owns its own model instance.
        readServiceModel = new ReadServiceModel();
    }

    @Override
    public void getRecommendPrice() {
        readServiceModel.getRecommendPrice(new CallBackUtil.getRecommendPrice() {
            @Override
            public void getInfo(InquiryModify inquiryModify) {
                // Passes the loaded setting to the view, which fills its fields and builds the
                // popup.
                readServiceView.getRecommendPriceSuccess(inquiryModify);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void saveReadService(boolean isRecommendPrice, int price, int priceId) {
        // The arguments pass to the model unchanged, in the same order.
        readServiceModel.saveReadService(isRecommendPrice, price, priceId,new CallBackUtil.getBaseBean() {
            @Override
            public void getBase(BaseBean baseBean) {
                readServiceView.saveReadServiceSuccess(baseBean);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
