/*
 * Collects the text parts of a medical record: illness description, medical history, pregnancy
 * preparation, height and weight, smoking, drinking and drug allergy history, plus an isAdd flag.
 * All seven String getters return an empty string when the field is null, so a partly filled
 * record can be shown or concatenated without checks.
 */
package com.common.entity;

public class MedicalRecordContent {
    private String illnessDescription;
    private String medicalHistory;
    private String preparePregnantSituation;
    /**
     * heightAndWeight is one string, not two numbers, so any split into height and weight depends
     * on a text format this class does not enforce.
     */
    private String heightAndWeight;
    private String smokingStatus;
    private String drinkingStatus;
    private String drugAllergyHistory;

    /**
     * isAdd defaults to false; under JavaBeans naming its accessors isAdd and setAdd form a
     * boolean property called add.
     */
    private boolean isAdd;

    public String getDrugAllergyHistory() {
        return drugAllergyHistory==null?"":drugAllergyHistory;
    }

    public void setDrugAllergyHistory(String drugAllergyHistory) {
        this.drugAllergyHistory = drugAllergyHistory;
    }

    public String getPreparePregnantSituation() {
        return preparePregnantSituation==null?"":preparePregnantSituation;
    }

    public void setPreparePregnantSituation(String preparePregnantSituation) {
        this.preparePregnantSituation = preparePregnantSituation;
    }

    public String getSmokingStatus() {
        return smokingStatus==null?"":smokingStatus;
    }

    public void setSmokingStatus(String smokingStatus) {
        this.smokingStatus = smokingStatus;
    }

    public String getDrinkingStatus() {
        return drinkingStatus==null?"":drinkingStatus;
    }

    public void setDrinkingStatus(String drinkingStatus) {
        this.drinkingStatus = drinkingStatus;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getHeightAndWeight() {
        return heightAndWeight==null?"":heightAndWeight;
    }

    public void setHeightAndWeight(String heightAndWeight) {
        this.heightAndWeight = heightAndWeight;
    }

    public String getIllnessDescription() {
        return illnessDescription==null?"":illnessDescription;
    }

    public void setIllnessDescription(String illnessDescription) {
        this.illnessDescription = illnessDescription;
    }

    public String getMedicalHistory() {
        return medicalHistory==null?"":medicalHistory;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }
}
