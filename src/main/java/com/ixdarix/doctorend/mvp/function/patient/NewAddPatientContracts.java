/*
 * Declares the single callback through which the recent-patients screen receives its data, and the
 * single fetch its presenter must provide.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import com.common.bean.NewAddPatientBean;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

public interface NewAddPatientContracts {

    interface NewAddPatientView extends BaseView {
        void GetInfoSuccess(NewAddPatientBean newAddPatientBean);
    }

    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void getPatients();
    }
}
