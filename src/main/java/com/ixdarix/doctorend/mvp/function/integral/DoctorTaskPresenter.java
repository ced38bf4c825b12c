/*
 * Forwards each of the three task-screen requests to DoctorModel and passes successful replies to
 * the view. Only a failed task load reaches the view, through showError. Failures of the upgrade
 * check and of closing the dialog leave the view unchanged.
 */
package com.ixdarix.doctorend.mvp.function.integral;

import com.common.bean.BaseBean;
import com.common.bean.IsUpgradeWindow;
import com.common.entity.DoctorTask;
import com.common.model.CallBackUtil;
import com.common.model.DoctorModel;

public class DoctorTaskPresenter extends DoctorTaskContracts.Presenter<DoctorTaskContracts.DoctorTaskView> {

    private DoctorTaskContracts.DoctorTaskView doctorTaskView;
    private DoctorModel doctorModel;

    public DoctorTaskPresenter(DoctorTaskContracts.DoctorTaskView doctorTaskView) {
        this.doctorTaskView = doctorTaskView;
        this.doctorModel = new DoctorModel();
    }

    @Override
    public void getDoctorTask() {
        doctorModel.getDoctorTask(new CallBackUtil.GetDoctorTaskInfo() {
            @Override
            public void getInfo(DoctorTask bean) {
                doctorTaskView.getDoctorTaskSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                // The error message is dropped, and the view shows its generic error state.
                doctorTaskView.showError();
            }
        });
    }

    @Override
    public void isShowUpgrade() {
        doctorModel.isShowUpgrade(new CallBackUtil.IsShowUpgrade() {
            @Override
            public void getInfo(IsUpgradeWindow t) {
                doctorTaskView.getIsShowUpgrade(t);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void cancelDialog() {
        // Closing the upgrade dialog is sent as editGrade, and editGradeSuccess receives the
        // reply.
        doctorModel.editGrade(new CallBackUtil.getBaseBean() {
            @Override
            public void getBase(BaseBean bean) {
                doctorTaskView.editGradeSuccess(bean);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
