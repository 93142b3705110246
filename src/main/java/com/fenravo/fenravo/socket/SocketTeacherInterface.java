/*
 * Callback contract through which implementers receive a teacher as a User.
 */
package com.fenravo.fenravo.socket;

import com.fenravo.fenravo.Model.User;

public interface SocketTeacherInterface {
    void getTeacherModelFromSocket(User teacherModel);
}
