/*
 * itemValue() returns an empty string unless a subclass overrides it.
 */
package com.fenravo.common.Model;

public class ItemInterface {

    public String itemValue() {
        return "";
    }
}
