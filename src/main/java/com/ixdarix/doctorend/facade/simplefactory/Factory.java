/*
 * Maps a type string to a new Product. The four known keys each get a fresh instance, and any
 * other string yields null. A null type throws NullPointerException at the switch, since Java
 * cannot switch on a null String.
 */
package com.ixdarix.doctorend.facade.simplefactory;

/**
 * 工厂类
 */

public class Factory {
    public static Product getProduct(String type) {
        Product product = null;
        switch (type) {
            case "electronic_prescribing":
                product = new ConcreteProductPrescription();
                break;
            case "drug_advice":
                product = new ConcreteProductDrugAdvice();
                break;
            case "schedule":
                product = new ConcreteProductConsultingHours();
                break;
            // 快速病历
            case "fast_pass_medical_record":
                product = new ConcreteProductMedicalRecord();
                break;
            // Unknown types fall through here and leave product null, which the caller receives as
            // is.
            default:
               break;
        }
        return product;
    }


}
