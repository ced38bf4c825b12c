/*
 * Passes the screen's requests to a PatientModel created in the constructor, and hands each
 * asynchronous result back to the view given at construction.
 */
package com.ixdarix.doctorend.mvp.function.medicalrecord;

import com.common.entity.MedicalRecordContent;
import com.common.entity.Visit;
import com.common.model.CallBackUtil;
import com.common.model.PatientModel;

import java.util.List;
import java.util.Map;

public class AddContentPresenter extends AddContentContract.Presenter<AddContentContract.AddMedicalRecordView>{
  private AddContentContract.AddMedicalRecordView addMedicalRecordView;
  private PatientModel patientModel;

  public AddContentPresenter(AddContentContract.AddMedicalRecordView addMedicalRecordView) {
    this.addMedicalRecordView = addMedicalRecordView;
    patientModel = new PatientModel();
  }

  @Override
  public void getAgainType() {
    patientModel.getAgainType(new CallBackUtil.GetVisitListSuccess() {
      @Override
      public void getInfo(List<Visit> visitList) {
        // The model's visit list goes to the view unchanged.
        addMedicalRecordView.showVisitsSuccess(visitList);
      }

      // A failure of getAgainType lands here and does nothing, so the view gets no callback of
      // either kind.
      @Override
      public void onError(String error) {

      }
    });
  }

  @Override
  public void getMedicalRecord(boolean loadingDialog, Map<String, String> params) {
    // The loading indicator is shown only when the caller asks for it.
    if (loadingDialog){
      addMedicalRecordView.showLoading();
    }

    patientModel.getMedicalRecordContent(params, new CallBackUtil.GetMedicalRecordContent() {
      @Override
      public void getInfo(MedicalRecordContent medicalRecordContent) {
        addMedicalRecordView.showGetMedicalRecordSuccess(medicalRecordContent);
      }

      @Override
      public void onError(String error) {
        // showError comes from BasePresenter and is given the view, so failures of this fetch
        // reach the screen, unlike those of getAgainType.
        showError(addMedicalRecordView);
      }
    });
  }
}
