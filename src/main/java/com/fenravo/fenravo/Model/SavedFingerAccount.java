/*
 * Holds a user name and password kept on the device for fingerprint sign-in, and both are set only
 * in the constructor.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

/** An account saved on the device for fingerprint sign-in. */
public class SavedFingerAccount implements Serializable {
    private String userName;
    private String password;

    /**
     * There are no setters, so a changed password requires building a new instance.
     */
    public SavedFingerAccount(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() { return userName; }
    public String getPassword() { return password; }
}
