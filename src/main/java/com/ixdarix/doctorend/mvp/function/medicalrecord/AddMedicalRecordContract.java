/*
 * Defines the add-medical-record screen's presenter and view contract: the presenter loads the
 * patient list and saves a record with images, and the view receives each result.
 */
package com.ixdarix.doctorend.mvp.function.medicalrecord;

import com.common.bean.BaseBean;
import com.common.bean.FamilyMember;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

import java.util.List;
import java.util.Map;

public interface AddMedicalRecordContract {

    abstract class Presenter<V> extends BasePresenter<V> {
        /**
         * imgs holds file paths; the presenter turns each one into a File for upload.
         */
        public abstract void saveAndSendToPatient(Map<String, String> data, List<String> imgs);
        public abstract void getPatientList(boolean isShowLoading, Map<String, String> data);
    }

    interface AddMedicalRecordView extends BaseView {

        void getPatientList(FamilyMember familyMember);
        void saveMedicalRecord(BaseBean baseBean);
        /**
         * Receives the raw response code and message from the image upload, and leaves it to the
         * view to decide whether the save succeeded.
         */
        void saveMedicalRecordWithImg(int code, String msg);

    }
}
