/*
 * Pairs a view callback that receives a fetched patient list with a presenter operation that
 * requests all patients.
 */
package com.ixdarix.doctorend.mvp.function;

import com.common.bean.PatientListBean;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

public interface BasePatientContracts {

    interface PatientView extends BaseView{
          void showGetInfo(PatientListBean patientListBean);
    }


    public abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void getAllPatient();

    }
}
