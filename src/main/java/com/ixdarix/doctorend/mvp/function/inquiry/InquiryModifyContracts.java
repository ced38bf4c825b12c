/*
 * Defines the contract between the inquiry-settings screen and its presenter: the presenter loads
 * the settings for a hospital and department and saves edited ones, and the view receives the
 * loaded settings and the save result.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import com.common.bean.BaseBean;
import com.common.entity.InquiryModify;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

public interface InquiryModifyContracts {
    interface InquiryModifyView extends BaseView{
        void getInquiryModeSuccess(InquiryModify inquiryModify);

        void saveInquiryModify(BaseBean baseBean);
    }
    abstract class Presenter<V> extends BasePresenter<V>{
        public abstract void getInquiryMode(String hospitalId,String deptId);
        /**
         * The day and message positions travel alongside the free day and message values, and the
         * presenter passes all ten arguments to the model in this order.
         */
        public abstract void saveModify(int type, String content,
                                        boolean address, boolean manual, int day_free_value, int msg_free_value,
                                        int price, int segment, int dayPosition, int msgPosition);
    }
}
