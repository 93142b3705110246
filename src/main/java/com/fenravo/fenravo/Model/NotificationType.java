/*
 * Serializable holder of two package-private strings: a type and a call id.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

public class NotificationType implements Serializable {

    String type;
    String callId;
}
