/*
 * Fetches invite records through DoctorModel for the view given at construction. getRecords
 * forwards page, size and type unchanged, then hands any returned record to getRecordsSuccess
 * whatever its code, leaving code checks to the view. A model error becomes showError, and its
 * message text is not passed on.
 */
package com.ixdarix.doctorend.mvp.function.invite;

import com.common.entity.InviteDoctorRecord;
import com.common.model.CallBackUtil;
import com.common.model.DoctorModel;

public class InviteDoctorRecordPresenter extends InviteDoctorRecordContracts.Presenter<InviteDoctorRecordContracts.InviteDoctorRecordView> {

    private DoctorModel doctorModel;
    private InviteDoctorRecordContracts.InviteDoctorRecordView inviteDoctorRecordView;

    public InviteDoctorRecordPresenter(InviteDoctorRecordContracts.InviteDoctorRecordView inviteDoctorRecordView){
        this.inviteDoctorRecordView = inviteDoctorRecordView;
        this.doctorModel = new DoctorModel();
    }

    @Override
    public void getRecords(int page, int num, String type) {
        doctorModel.getInviteDoctorRecord(page, num, type, new CallBackUtil.GetRecords() {
            @Override
            public void getInfo(InviteDoctorRecord inviteDoctorRecord) {
                inviteDoctorRecordView.getRecordsSuccess(inviteDoctorRecord);
            }

            @Override
            public void onError(String msg) {
                inviteDoctorRecordView.showError();
            }
        });
    }
}
