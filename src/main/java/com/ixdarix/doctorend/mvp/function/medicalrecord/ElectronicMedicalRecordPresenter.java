/*
 * Presenter for the electronic-medical-record screen. It forwards the first-load and
 * patient-switch requests to a PatientModel and reports each result through its own view method:
 * showElectronicMedicalRecord for the first load and showEMR for a switch. Each failure calls
 * showError on the view.
 */
package com.ixdarix.doctorend.mvp.function.medicalrecord;

import com.common.entity.ElectronicMedicalRecordInfo;
import com.common.model.CallBackUtil;
import com.common.model.PatientModel;
import com.orhanobut.logger.Logger;

import java.util.Map;

public class ElectronicMedicalRecordPresenter extends ElectronicMedicalRecordContract.Presenter<ElectronicMedicalRecordContract.ElectronicMedicalRecordView> {
    private PatientModel patientModel;
    private ElectronicMedicalRecordContract.ElectronicMedicalRecordView electronicMedicalRecordView;

    public ElectronicMedicalRecordPresenter(ElectronicMedicalRecordContract.ElectronicMedicalRecordView electronicMedicalRecordView) {
        this.electronicMedicalRecordView = electronicMedicalRecordView;
        patientModel = new PatientModel();
    }

    @Override
    public void getElectronicMedicalRecord(boolean isRefresh, Map<String, String> data, String chat_id) {
        // Loading is shown only for a refresh, while a successful result always hides it.
        if (isRefresh) {
            showLoading(electronicMedicalRecordView);
        }
        // Logs the full request map at error level on every call, including the signature that
        // initData adds to it.
        Logger.e(data.toString());
        patientModel.getElectronicMedicalRecord(data, chat_id, new CallBackUtil.GetElectronicMedicalRecordSuccess() {
            @Override
            public void getInfo(ElectronicMedicalRecordInfo electronicMedicalRecordInfo) {
                hideLoading(electronicMedicalRecordView);
                electronicMedicalRecordView.showElectronicMedicalRecord(electronicMedicalRecordInfo);
            }

            @Override
            public void onError(String error) {
                // Errors call showError directly on the view, which replaces the loading state
                // with the error text, and the error string itself is not passed on.
                electronicMedicalRecordView.showError();
            }
        });
    }

    @Override
    public void getEMR(String chat_id, String e_chat_id) {
        patientModel.getEMR(chat_id, e_chat_id, new CallBackUtil.GetElectronicMedicalRecordSuccess() {
            @Override
            public void getInfo(ElectronicMedicalRecordInfo electronicMedicalRecordInfo) {
                // hideLoading runs even though getEMR never showed loading, which returns the
                // layout to its content state after a switch.
                hideLoading(electronicMedicalRecordView);
                electronicMedicalRecordView.showEMR(electronicMedicalRecordInfo);
            }

            @Override
            public void onError(String error) {
                electronicMedicalRecordView.showError();
            }
        });
    }
}
