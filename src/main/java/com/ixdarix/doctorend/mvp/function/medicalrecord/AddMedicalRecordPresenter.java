/*
 * Presenter for the add-medical-record screen. It sends requests through a PatientModel and calls
 * the view back with the results. The patient list is loaded with an RxJava Observer, and the
 * record is saved as a multipart upload of local image files together with the form fields.
 */
package com.ixdarix.doctorend.mvp.function.medicalrecord;

import com.common.bean.FamilyMember;
import com.common.model.PatientModel;
import com.ixdarix.doctorend.util.UploadUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddMedicalRecordPresenter extends AddMedicalRecordContract.Presenter<AddMedicalRecordContract.AddMedicalRecordView>  {

    /**
     * Created once in the constructor and reused for every patient-list request.
     */
    private PatientModel patientModel;
    private AddMedicalRecordContract.AddMedicalRecordView addMedicalRecordView;

    public AddMedicalRecordPresenter(AddMedicalRecordContract.AddMedicalRecordView addMedicalRecordView) {
        this.addMedicalRecordView = addMedicalRecordView;
        patientModel = new PatientModel();
    }

    @Override
    public void getPatientList(boolean isShowLoading, Map<String, String> data) {
        // The loading state is shown only when the caller asks for it, but a successful result
        // hides it either way.
        if (isShowLoading) {
            addMedicalRecordView.showLoading();
        }
        patientModel.getPatientList(data, new Observer<FamilyMember>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FamilyMember familyMember) {
                // Hides loading before handing over the data, so the view is already showing
                // content when it fills in the list.
                hideLoading(addMedicalRecordView);
                addMedicalRecordView.getPatientList(familyMember);
            }

            @Override
            public void onError(Throwable e) {
                // Errors go through the base presenter's helper rather than straight to the view,
                // and onComplete does nothing, so a list is delivered only through onNext.
                showError(addMedicalRecordView);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void saveAndSendToPatient(Map<String, String> data, List<String> imgs) {
        // Converts each path into a File in order; an empty imgs list gives an empty file list,
        // and the form data is still sent.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            File file = new File(imgs.get(i));
            files.add(file);
        }

        UploadUtil uploadUtil = new UploadUtil();
        // Every file is sent under the same multipart field name "pic[]", and the entries of data
        // go along as the other form fields.
        uploadUtil.uploadFileMore(files, "pic[]", "https://www.records-service.example/mobile/Caseuser/list_case_add", data);
        // Only the completion callback is used; the size and progress callbacks are left empty, so
        // the view shows no upload progress.
        uploadUtil.setOnUploadProcessListener(new UploadUtil.OnUploadProcessListener() {
            @Override
            public void initUpload(int fileSize) {

            }

            @Override
            public void onUploadProcess(int uploadSize) {

            }

            @Override
            public void onUploadDone(int responseCode, String message) {
                // Passes the response code and message on unchanged; the view decides success from
                // them.
                addMedicalRecordView.saveMedicalRecordWithImg(responseCode,message);
            }
        });
    }
}
