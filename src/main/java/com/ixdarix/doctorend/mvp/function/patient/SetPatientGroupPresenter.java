/*
 * Each operation makes one PatientModel request and hands whatever bean comes back straight to the
 * matching view callback, leaving the code check to the view. Failures reach onError, which is
 * empty in all three, so the view is not told about a failed request.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import com.common.bean.BaseBean;
import com.common.bean.GroupListBean;
import com.common.model.CallBackUtil;
import com.common.model.PatientModel;

public class SetPatientGroupPresenter extends SetPatientGroupContracts.Presenter<SetPatientGroupContracts.SetPatientGroupView> {
    private SetPatientGroupContracts.SetPatientGroupView setPatientGroupView;
    private PatientModel patientModel;

    public SetPatientGroupPresenter(SetPatientGroupContracts.SetPatientGroupView setPatientGroupView) {
        this.setPatientGroupView = setPatientGroupView;
        patientModel = new PatientModel();
    }

    @Override
    public void getPatientGroup() {
        patientModel.getGroupList(new CallBackUtil.GetGroupList() {
            @Override
            public void getInfo(GroupListBean groupListBean) {
                setPatientGroupView.GetInfoSuccess(groupListBean);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void savePatientToGroup(String uid, String group_ids,String cencelids) {
        // Both id strings are passed through unchanged, so their format is whatever
        // ListToStringUtils produced in the activity.
        patientModel.savePatientToGroup(uid, group_ids,cencelids,new CallBackUtil.getBaseBean() {
            @Override
            public void getBase(BaseBean baseBean) {
                setPatientGroupView.savePatientToGroupSuccess(baseBean);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void addGroup(String name) {
        // The second argument is always sent as an empty string; only the name comes from the
        // dialog.
        patientModel.addGroup(name, "", new CallBackUtil.getBaseBean() {
            @Override
            public void getBase(BaseBean baseBean) {
                setPatientGroupView.addGroupSuccess(baseBean);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
