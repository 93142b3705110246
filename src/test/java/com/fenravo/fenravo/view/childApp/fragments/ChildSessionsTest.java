/*
 * Seeds one session for the first student, marked as a child dependent, with a call log naming the
 * first teacher and one recitation record. It then signs in and shows ChildSessionsFragment in
 * FragmentHostActivity. From the list it taps the card to open SessionDetailsActivity with the
 * Intent the fragment started, and checks the teacher's name and the record count. It then sends a
 * report through the details screen's dialog. The report is checked in the store's teacherReports
 * list by teacher id, session id and comment.
 */
package com.fenravo.fenravo.view.childApp.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.FragmentHostActivity;
import com.fenravo.fenravo.testing.SignedInStudent;
import com.fenravo.fenravo.view.sessions.SessionDetailsActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** A child's sessions: the list, a session's details, and reporting its teacher to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChildSessionsTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void signOut() {
        // Signs the student out after each test so the next one starts with no account.
        SignedInStudent.signOut();
    }

    @Test
    public void listsSessionsOpensDetailsAndReportsTheTeacher() {
        Map<String, Object> child = app.server.store.students.get(0);
        Map<String, Object> teacher = app.server.store.teachers.get(0);
        // Holding the store's lock keeps the child flag and the new session from being seen
        // half-written by other code that also locks the store.
        synchronized (app.server.store) {
            child.put("childDependent", true);
            // The call log the list card reads: its id, the student's and teacher's ids, the
            // teacher's name, a video call type and a duration of 600.
            Map<String, Object> callLog = new LinkedHashMap<>();
            callLog.put("cid", "c1");
            callLog.put("sid", child.get("id"));
            callLog.put("tid", teacher.get("id"));
            callLog.put("tname", teacher.get("fullName"));
            callLog.put("type", "Video");
            callLog.put("startdate", "2026-12-01T10:00:00");
            callLog.put("duration", "600");
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("fromSurah", "Al-Fatiha");
            record.put("fromVerse", "1");
            record.put("toSurah", "Al-Fatiha");
            record.put("toVerse", "7");
            record.put("rate", "4");
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("id", "s1");
            session.put("studentId", child.get("id"));
            session.put("call", callLog);
            session.put("records", Arrays.asList(record));
            session.put("dependentChildRatingTeacher", 4);
            session.put("dependentChildCommentTeacher", "Kind teacher");
            app.server.store.sessions.add(session);
        }
        // Sign-in comes after the seeding, so the session is already in the store when the list
        // first loads.
        SignedInStudent.signIn(app);

        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        ChildSessionsFragment fragment = host.show(new ChildSessionsFragment());
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_call_log);
        // The list fills asynchronously; exactly one item means the seeded session arrived.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The RecyclerView has no size of its own here; measuring and laying it out creates the
        // view holder looked up next.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sessionCard).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SessionDetailsActivity.class.getName(), intent.getComponent().getClassName());
        SessionDetailsActivity details = Robolectric.buildActivity(SessionDetailsActivity.class, intent).setup().get();
        // The expected name is the first teacher's, which the session carries as tname.
        assertEquals("Omar Hassan", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView records = details.findViewById(R.id.record_session);
        assertEquals(1, records.getAdapter().getItemCount());

        details.findViewById(R.id.report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_comment)).setText("He was late");
        report.findViewById(R.id.btn_send).performClick();
        // The dialog closes once the report is sent, and that is the signal to check the store.
        AppTestSupport.waitFor(() -> !report.isShowing());

        Map<String, Object> sent = app.server.store.teacherReports.get(0);
        assertEquals(teacher.get("id"), sent.get("teacherId"));
        assertEquals("s1", sent.get("sessionId"));
        assertEquals("He was late", sent.get("comment"));
    }
}
