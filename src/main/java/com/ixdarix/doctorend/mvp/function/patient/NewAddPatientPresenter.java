/*
 * Fetches recently added patients through PatientModel and forwards the outcome to the view. On
 * success the whole response goes to GetInfoSuccess; on failure showError is called without
 * arguments.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import com.common.bean.NewAddPatientBean;
import com.common.model.CallBackUtil;
import com.common.model.PatientModel;

public class NewAddPatientPresenter extends NewAddPatientContracts.Presenter<NewAddPatientContracts.NewAddPatientView> {
    private NewAddPatientContracts.NewAddPatientView newAddPatientView;
    private PatientModel patientModel;

    public NewAddPatientPresenter(NewAddPatientContracts.NewAddPatientView newAddPatientView) {
        this.newAddPatientView = newAddPatientView;
        patientModel = new PatientModel();
    }

    @Override
    public void getPatients() {
        patientModel.getNewPatients(new CallBackUtil.GetNewPatient() {
            @Override
            public void getInfo(NewAddPatientBean newAddPatientBean) {
                newAddPatientView.GetInfoSuccess(newAddPatientBean);
            }

            @Override
            public void onError(String message) {
                // Any failure moves the screen out of its loading state through showError, which
                // puts the layout into its error view.
                newAddPatientView.showError();
            }
        });
    }
}
