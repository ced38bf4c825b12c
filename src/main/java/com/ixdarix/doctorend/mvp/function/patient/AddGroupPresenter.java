/*
 * Relays the group screen's add, load, delete and edit requests to PatientModel and passes each
 * successful response back to the view. It holds the view given at construction and creates its
 * own PatientModel. Each method builds a callback whose success branch calls exactly one view
 * method. Editing reports through addSuccess, so the activity treats a saved edit and a new group
 * the same way.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import com.common.bean.BaseBean;
import com.common.bean.GroupUserBean;
import com.common.model.CallBackUtil;
import com.common.model.PatientModel;

public class AddGroupPresenter extends AddGroupContracts.Presenter<AddGroupContracts.AddGroupView> {

    /**
     * View that receives every success result; it is set once in the constructor.
     */
    private AddGroupContracts.AddGroupView addGroupView;
    private PatientModel patientModel;

    public AddGroupPresenter(AddGroupContracts.AddGroupView addGroupView) {
        this.addGroupView = addGroupView;
        patientModel = new PatientModel();
    }

    @Override
    public void addGroup(String group_name, String patient_ids) {
        patientModel.addGroup(group_name, patient_ids, new CallBackUtil.getBaseBean() {
            @Override
            public void getBase(BaseBean baseBean) {
                addGroupView.addSuccess(baseBean);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public void getGroupInfo(String group_id) {
        // The loaded group reaches the view's getGroupInfoSuccess, which refills the member grid
        // and the name field.
        patientModel.getGroupInfo(group_id, new CallBackUtil.GetGroupInfo() {
            @Override
            public void getInfo(GroupUserBean groupUserBean) {
                addGroupView.getGroupInfoSuccess(groupUserBean);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public void delGroup(String group_id) {
        patientModel.delGroup(group_id, new CallBackUtil.getBaseBean() {
            @Override
            public void getBase(BaseBean baseBean) {
                addGroupView.delSuccess(baseBean);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public void editGroup(String group_id, String group_name, String patient_ids) {
        patientModel.editGroup(group_id, group_name, patient_ids, new CallBackUtil.getBaseBean() {
            @Override
            public void getBase(BaseBean baseBean) {
                // Edit results go to addSuccess, since the view has no separate edit callback.
                addGroupView.addSuccess(baseBean);
            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
