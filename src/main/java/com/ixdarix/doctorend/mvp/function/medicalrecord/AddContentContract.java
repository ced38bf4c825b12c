/*
 * Declares how the add-content medical record screen and its presenter talk to each other. The
 * presenter runs the two fetches, and the view receives the visit list or the record content
 * through its two success callbacks.
 */
package com.ixdarix.doctorend.mvp.function.medicalrecord;

import com.common.entity.MedicalRecordContent;
import com.common.entity.Visit;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public interface AddContentContract {
    interface AddMedicalRecordView extends BaseView {
        void showVisitsSuccess(List<Visit> visits);

        void showGetMedicalRecordSuccess(MedicalRecordContent medicalRecordContent);
    }

    public abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void getAgainType();

        public abstract void getMedicalRecord(boolean loadingDialog, Map<String, String> params);
    }
}
