/*
 * Mutable holder for one inquiry's display values: name, time, hospital name, office, illness,
 * description and a list of picture strings. Time is kept as a String, so no date parsing or
 * formatting happens here.
 */
package com.common.entity;

import java.util.List;

public class InquiryLook {

    private String name;
    private String time;
    private String hospital_name;
    private String office;
    private String illness;
    private String description;
    /**
     * setPics stores the caller's list reference and getPics returns that same object, so a change
     * made through either side shows in the other; an unset list reads as null.
     */
    private List<String> pics;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getIllness() {
        return illness;
    }

    public void setIllness(String illness) {
        this.illness = illness;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
