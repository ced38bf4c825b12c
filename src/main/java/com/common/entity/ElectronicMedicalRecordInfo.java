/*
 * Mutable container for three separate lists: patients that can be selected, records uploaded for
 * patients, and records uploaded by a doctor. Unlike most beans here it does not extend BaseBean,
 * and every field has both a getter and a setter, so callers build and change it directly. The
 * lists start as null and are set independently, with no required order. Each setter stores the
 * list reference it is given, so later changes the caller makes to that list show through the
 * getter.
 */
package com.common.entity;

import java.util.List;

public class ElectronicMedicalRecordInfo {

    /**
     * Holds Patient entries; it is null until setList is called, so check it before iterating.
     */
    private List<Patient> list;
    private List<PatientUpload> patientUploads;
    private List<DoctorUpload> doctorUploads;

    public List<Patient> getList() {
        return list;
    }

    /**
     * Replaces the whole list reference; passing null clears it, and nothing here merges with or
     * copies the earlier contents.
     */
    public void setList(List<Patient> list) {
        this.list = list;
    }

    public List<PatientUpload> getPatientUploads() {
        return patientUploads;
    }

    public void setPatientUploads(List<PatientUpload> patientUploads) {
        this.patientUploads = patientUploads;
    }

    public List<DoctorUpload> getDoctorUploads() {
        return doctorUploads;
    }

    public void setDoctorUploads(List<DoctorUpload> doctorUploads) {
        this.doctorUploads = doctorUploads;
    }

    /**
     * Selectable patient entry: relationship and chat_id are text, and selected is a mutable flag
     * that starts as false.
     */
    public static class Patient {

        private String relationship;
        private String chat_id;
        private boolean selected;

        public String getRelationship() {
            return relationship;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public String getChat_id() {
            return chat_id;
        }

        public void setChat_id(String chat_id) {
            this.chat_id = chat_id;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Only this setter and the other setters change selected, and nothing in this class clears
         * the flags of other entries, so keeping a single selection is left to the caller.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Patient-side upload record, with every value held as a String except the two booleans
     * oneself and upload.
     */
    public static class PatientUpload {

        private String id;
        /**
         * oneself starts as false and is separate from relation, so nothing here keeps the two
         * consistent.
         */
        private boolean oneself;
        private String portrait;
        private String relation;
        private String name;
        /**
         * sex and age are Strings here, unlike the int sex in most response beans, so values
         * copied from those beans need converting.
         */
        private String sex;
        private String age;
        /**
         * upload starts as false until setUpload(true) is called.
         */
        private boolean upload;
        /**
         * heightAndWeight is one String for both values, so reading either number means splitting
         * the text.
         */
        private String heightAndWeight;
        private String illnessDescription;
        private String medicalHistory;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isOneself() {
            return oneself;
        }

        public void setOneself(boolean oneself) {
            this.oneself = oneself;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public boolean isUpload() {
            return upload;
        }

        public void setUpload(boolean upload) {
            this.upload = upload;
        }

        public String getHeightAndWeight() {
            return heightAndWeight;
        }

        public void setHeightAndWeight(String heightAndWeight) {
            this.heightAndWeight = heightAndWeight;
        }

        public String getIllnessDescription() {
            return illnessDescription;
        }

        public void setIllnessDescription(String illnessDescription) {
            this.illnessDescription = illnessDescription;
        }

        public String getMedicalHistory() {
            return medicalHistory;
        }

        public void setMedicalHistory(String medicalHistory) {
            this.medicalHistory = medicalHistory;
        }
    }

    /**
     * Doctor-side upload record of id, time and diagnosis, all Strings, so time is not parsed or
     * checked here.
     */
    public static class DoctorUpload {

        private String id;
        private String time;
        private String diagnosis;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }
    }
}
