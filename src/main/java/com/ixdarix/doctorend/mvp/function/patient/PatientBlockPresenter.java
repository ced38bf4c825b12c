/*
 * Fetches the group list through PatientModel and forwards it to the view. A delivered
 * GroupListBean goes to GetInfoSuccess whatever its code, so the view must check the code itself.
 * A failure drops the message and calls the view's showError instead. Each call to getPatientBlock
 * issues a fresh request.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import com.common.bean.GroupListBean;
import com.common.model.CallBackUtil;
import com.common.model.PatientModel;

public class PatientBlockPresenter extends PatientBlockContracts.Presenter<PatientBlockContracts.PatientBlockView> {
    private PatientBlockContracts.PatientBlockView patientBlockView;
    private PatientModel patientModel;

    public PatientBlockPresenter(PatientBlockContracts.PatientBlockView view) {
        this.patientBlockView = view;
        patientModel = new PatientModel();
    }

    @Override
    public void getPatientBlock() {
        patientModel.getGroupList(new CallBackUtil.GetGroupList() {
            @Override
            public void getInfo(GroupListBean groupListBean) {
                patientBlockView.GetInfoSuccess(groupListBean);
            }

            @Override
            public void onError(String msg) {
                patientBlockView.showError();
            }
        });
    }
}
