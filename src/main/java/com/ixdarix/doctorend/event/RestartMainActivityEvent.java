/*
 * Carries a type string; getType turns a null type, whether from the constructor or the setter,
 * into an empty string.
 */
package com.ixdarix.doctorend.event;

public class RestartMainActivityEvent {

    String type = "";

    public RestartMainActivityEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return null == type ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
