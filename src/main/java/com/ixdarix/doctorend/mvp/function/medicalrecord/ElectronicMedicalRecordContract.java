/*
 * Defines the electronic-medical-record screen's contract: one call for the first load of the
 * record and the patient list, and one call for switching to another patient, each with a matching
 * view method.
 */
package com.ixdarix.doctorend.mvp.function.medicalrecord;

import com.common.entity.ElectronicMedicalRecordInfo;
import com.ixdarix.doctorend.mvp.base.BasePresenter;
import com.ixdarix.doctorend.mvp.base.BaseView;

import java.util.Map;

public interface ElectronicMedicalRecordContract {

    abstract class Presenter<V> extends BasePresenter<V> {
        /**
         *  获取电子病例的数据
         */
        public abstract void getElectronicMedicalRecord(boolean isRefresh, Map<String, String> data,String  chat_id);


        /**
         * 选择下一个患者的电子病例
         *
         */
        public abstract void getEMR(String  chat_id,String  e_chat_id);
    }

    interface ElectronicMedicalRecordView extends BaseView {

        /**
         * 展示数据
         * electronicMedicalRecordInfo
         */
        void showElectronicMedicalRecord(ElectronicMedicalRecordInfo electronicMedicalRecordInfo);

        /**
         * 展示数据
         * electronicMedicalRecordInfo
         */
        void showEMR(ElectronicMedicalRecordInfo electronicMedicalRecordInfo);



    }
}
