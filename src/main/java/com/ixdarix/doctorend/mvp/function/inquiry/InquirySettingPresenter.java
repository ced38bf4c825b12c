/*
 * Passes the inquiry settings unchanged to InquiryModel.saveInquirySet and relays the outcome to
 * the view. Any reply, whatever its code, goes to saveSuccess, which decides whether it succeeded;
 * a failure reported through onError only calls showError.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import com.common.bean.BaseBean;
import com.common.model.CallBackUtil;
import com.common.model.InquiryModel;

import java.util.List;

/**
 * 文件名：InquirySettingPresenter
 * 包名：com.ixdarix.doctorend.mvp.function.inquiry
 * 描述：问诊设定页面Presenter
 */
public class InquirySettingPresenter extends InquirySettingContracts.Presenter<InquirySettingContracts.InquirySettingView> {
    private InquirySettingContracts.InquirySettingView inquirySettingView;
    private InquiryModel inquiryModel;

    /**
     * Uses the view passed in here rather than one attached later, and creates its own model
     * instance.
     */
    public InquirySettingPresenter(InquirySettingContracts.InquirySettingView inquirySettingView) {
        this.inquirySettingView = inquirySettingView;
        this.inquiryModel = new InquiryModel();
    }

    @Override
    public void saveInquiryInfo(List<String> list, boolean isFree, boolean isRecommendPrice, int price, int price_id, int freeDayNumId, int dayNum, int freeMsgNumId, int msgNum) {
        inquiryModel.saveInquirySet(list, isFree, isRecommendPrice, price, price_id, freeDayNumId, dayNum, freeMsgNumId, msgNum, new CallBackUtil.saveInquiryModify() {
            @Override
            public void save(BaseBean baseBean) {
                inquirySettingView.saveSuccess(baseBean);
            }

            @Override
            public void onError(String error) {
                // The error text is not passed on; the view only learns that the save failed.
                inquirySettingView.showError();
            }
        });
    }
}
