/*
 * Contract for the doctor task screen. The view receives the task data, whether to show the
 * upgrade window, and the reply to closing that window; the presenter offers one request for each.
 */
package com.ixdarix.doctorend.mvp.function.integral;

import com.common.bean.BaseBean;
import com.common.bean.IsUpgradeWindow;
import com.common.entity.DoctorTask;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

public interface DoctorTaskContracts {

    interface DoctorTaskView extends BaseView {
        void getDoctorTaskSuccess(DoctorTask doctorTask);

        void getIsShowUpgrade(IsUpgradeWindow bean);

        /**
         * Receives the reply to cancelDialog, which the presenter sends through
         * DoctorModel.editGrade.
         */
        void editGradeSuccess(BaseBean bean);
    }

    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void getDoctorTask();

        public abstract void isShowUpgrade();

        //关闭升级弹窗
        public abstract void cancelDialog();
    }
}
