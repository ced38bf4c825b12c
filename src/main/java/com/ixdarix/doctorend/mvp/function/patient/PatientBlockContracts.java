/*
 * Declares the patient-group screen's contract: the presenter's getPatientBlock loads the group
 * list and hands the result to the view's GetInfoSuccess.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import com.common.bean.GroupListBean;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

public interface PatientBlockContracts {
    interface PatientBlockView extends BaseView {
        void GetInfoSuccess(GroupListBean data);
    }

    abstract static class Presenter<V> extends BasePresenter<V> {
        public abstract void getPatientBlock();
    }
}
