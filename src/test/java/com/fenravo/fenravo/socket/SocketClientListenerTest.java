/*
 * Checks the student socket end to end. After the signed-in student is stored and the socket
 * started, the server's socket must record the student's id. A status change the server pushes for
 * a teacher must then appear in Realm as that teacher's User with the new connection status and
 * the teacher's name. The socket is static, so it is closed after each test.
 */
package com.fenravo.fenravo.socket;

import static org.junit.Assert.assertEquals;

import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.testing.AppTestSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.realm.Realm;

/** The socket registers the signed-in student and stores the teacher statuses the server pushes. */
@RunWith(RobolectricTestRunner.class)
public class SocketClientListenerTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void close() {
        // SocketClientListener holds its socket statically, so without this a later test would
        // reuse this test's connection.
        SocketClientListener.closeSocket();
    }

    @Test
    public void teacherStatusPushedByTheServerLandsInRealm() {
        User student = new User();
        student.setId((String) app.server.store.students.get(0).get("id"));
        // The socket reads the signed-in user from AccountPreference when it starts, so this must
        // come first.
        AccountPreference.registerData(student);

        SocketClientListener.InitInstance(RuntimeEnvironment.getApplication());
        // The server records connected students by socket; the test waits until the one connection
        // registers this student's id.
        AppTestSupport.waitFor(() -> student.getId().equals(app.server.socket().students.values().stream().findFirst().orElse(null)));

        Map<String, Object> teacher = app.server.store.teachers.get(0);
        app.server.socket().setTeacherStatus(teacher, "busy");
        AppTestSupport.waitFor(() -> {
            // A fresh Realm instance on each poll sees the latest writes; try-with-resources
            // closes it every time.
            try (Realm realm = Realm.getDefaultInstance()) {
                User stored = realm.where(User.class).equalTo("id", (String) teacher.get("id")).findFirst();
                return stored != null && "busy".equals(stored.getConnstatus());
            }
        });
        try (Realm realm = Realm.getDefaultInstance()) {
            // The status push brought the teacher's full record, not only the status.
            assertEquals("Omar Hassan", realm.where(User.class).equalTo("id", (String) teacher.get("id")).findFirst().getFullName());
        }
    }
}
