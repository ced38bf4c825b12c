/*
 * Declares the contract for the inquiry-setting screen. The activity calls saveInquiryInfo with
 * the chosen patients and price settings, and the presenter reports the server reply through
 * saveSuccess.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import com.common.bean.BaseBean;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

import java.util.List;

/**
 * 文件名：InquirySettingContracts
 * 包名：com.ixdarix.doctorend.mvp.function.inquiry
 * 描述：问诊设定页面接口
 */
public interface InquirySettingContracts {

    interface InquirySettingView extends BaseView {
        void saveSuccess(BaseBean baseBean);
    }

    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void saveInquiryInfo(List<String> list, boolean isFree, boolean isRecommendPrice, int price, int price_id, int freeDayNumId, int dayNum, int freeMsgNumId, int msgNum);

    }
}
