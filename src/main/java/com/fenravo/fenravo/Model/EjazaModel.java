/*
 * Serializable holder of an id and a name, reached through the Ej-prefixed accessors
 * getEjid/getEjName rather than names matching the fields.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

public class EjazaModel implements Serializable {

    private String id;

    private String name;

    public String getEjid() {
        return id;
    }

    public void setEjid(String id) {
        this.id = id;
    }

    public String getEjName() {
        return name;
    }

    public void setEjName(String name) {
        this.name = name;
    }

}
