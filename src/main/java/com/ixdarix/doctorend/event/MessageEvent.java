/*
 * Mutable holder of an id and a name, both set by the constructor and replaceable through setters;
 * neither value is checked for null.
 */
package com.ixdarix.doctorend.event;

public class MessageEvent {
    String id;
    String name;

    public MessageEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
