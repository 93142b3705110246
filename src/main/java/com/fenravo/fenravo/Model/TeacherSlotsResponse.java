/*
 * Declares a serializable type that has no fields or methods.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

public class TeacherSlotsResponse implements Serializable {
}
