/*
 * Stores an id and value string pair as a serializable Realm object, built either empty or with
 * both fields through the two-argument constructor.
 */
package com.fenravo.fenravo.Model;

import io.realm.RealmObject;

import java.io.Serializable;

public class TeacherCategoryModel extends RealmObject implements Serializable {

    String id;

    String value;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public TeacherCategoryModel() {
    }

    public TeacherCategoryModel(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
