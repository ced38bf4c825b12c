/*
 * Fetches the full patient list through a PatientModel and forwards the outcome to the view given
 * at construction. A result goes to showGetInfo and a failure goes to showError.
 */
package com.ixdarix.doctorend.mvp.function;

import com.common.bean.PatientListBean;
import com.common.model.CallBackUtil;
import com.common.model.PatientModel;

public class BasePatientPresenter extends BasePatientContracts.Presenter<BasePatientContracts.PatientView>{
    private BasePatientContracts.PatientView searchPatientView;
    private PatientModel patientModel;
    public BasePatientPresenter(BasePatientContracts.PatientView searchPatientView) {
        this.searchPatientView = searchPatientView;
        patientModel = new PatientModel();
    }

    @Override
    public void getAllPatient() {
        patientModel.getPatientLists(new CallBackUtil.GetAllPatient() {
            @Override
            public void getInfo(PatientListBean patientListBean) {
                searchPatientView.showGetInfo(patientListBean);
            }

            @Override
            public void onError(String msg) {
                // The model's error message is dropped, so the view only learns that the request
                // failed.
                searchPatientView.showError();
            }
        });
    }
}
