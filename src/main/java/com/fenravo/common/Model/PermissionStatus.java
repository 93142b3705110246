/*
 * Lists the three permission states NONE, DENIED and ALLOW.
 */
package com.fenravo.common.Model;

public enum  PermissionStatus {
        NONE,
        DENIED,
        ALLOW

}
