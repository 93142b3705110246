/*
 * Runs the student side of an Agora call against the test server. @Before signs the demo student
 * in, keeps a plain host activity to start calls from, and records the first teacher, the
 * student's id and the student's minutes. callFromTeacherRow repeats what a teacher row does: it
 * asks can-make-call, then starts AgoraActivity. Each test then opens the started screen through
 * CallScreens and plays the teacher's side by changing the server's store. The store's calls list
 * grows in order, so index 0 is the first call a test creates. @After clears the static call flag
 * the call screens set, so one test's call does not leak into the next.
 */
package com.fenravo.fenravo.view.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.Model.canMakeCallResponse;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.CallScreens;
import com.fenravo.fenravo.view.teachers.TeacherEvaluationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.TeacherPhone;

/** Calling a teacher through Agora: the teacher's phone rings, the teacher answers, the student hangs up. */
@RunWith(RobolectricTestRunner.class)
public class AgoraActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    private Context context;
    private Map<String, Object> teacherRecord;
    private String studentId;
    /**
     * The student's minute balance before any call, compared with the balance after the hangup.
     */
    private double minutesBefore;

    @Before
    public void signIn() {
        CallScreens.signIn();
        // A bare activity is used as the Context that starts AgoraActivity, as a teacher list
        // would be.
        context = CallScreens.host();
        teacherRecord = app.server.store.teachers.get(0);
        studentId = (String) app.server.store.students.get(0).get("id");
        minutesBefore = app.server.store.minutesOf(studentId);
    }

    @After
    public void reset() {
        CallScreens.reset();
    }

    /** What a teacher row does: asks can-make-call, then opens the screen of the provider it names. */
    private void callFromTeacherRow(User teacher) {
        Map<String, Object> body = new HashMap<>();
        body.put("teacherId", teacher.getId());
        // blockingGet waits on the test thread for the can-make-call reply before the screen is
        // started.
        canMakeCallResponse answer = new ApiManager().getUserCalls(true).canMakeCall(body).blockingGet();
        assertEquals(Boolean.TRUE, answer.getCanJoinCall());
        assertEquals("agora", answer.getCallProviderType());
        AgoraActivity.startActivity(context, "false", teacher);
    }

    @Test
    public void answeredCallIsChargedWhenTheStudentHangsUpAndTheRatingScreenFollows() {
        callFromTeacherRow(CallScreens.teacher(teacherRecord));
        AgoraActivity screen = CallScreens.open(AgoraActivity.class);
        // Waits until the screen shows its calling state; by then the call exists in the store.
        AppTestSupport.waitFor(() -> screen.getString(R.string.calling).equals(CallScreens.text(screen, R.id.tv_calling)));
        Map<String, Object> call = app.server.store.calls.get(0);
        // The server has moved the call to RINGING once the screen started it.
        assertEquals("RINGING", call.get("status"));
        assertEquals("Omar Hassan", CallScreens.text(screen, R.id.remoteUser));
        // while it rings, the calling screen alone shows: the state, the name and a labelled end-call control
        assertEquals(View.GONE, screen.findViewById(R.id.oncall).getVisibility());
        assertTrue(screen.findViewById(R.id.tv_calling).getGlobalVisibleRect(new Rect()));
        assertTrue(screen.findViewById(R.id.text_decline).getGlobalVisibleRect(new Rect()));

        // Answers as the teacher by changing the stored call. The screen picks up the change and
        // switches to its on-call layout.
        TeacherPhone.answer(app.server.store, (String) call.get("cid"));
        AppTestSupport.waitFor(() -> screen.findViewById(R.id.oncall).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.calling).getVisibility());
        // Once answered, ringing no longer counts: the call outlasts the ringing time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        // Fifty seconds have passed on the main looper with no hangup, and the screen is still
        // open.
        assertFalse(screen.isFinishing());
        // The lesson has lasted 40 seconds, on the screen's clock and on the server's.
        screen.callDurationSeconds = 40;
        // Moving answeredAt back 40000 ms makes the server measure the call as 40 seconds,
        // matching the screen's counter set just above.
        call.put("answeredAt", (Long) call.get("answeredAt") - 40_000);
        // Hanging up ends the call on the server and opens the rating screen with the call's and
        // the teacher's ids.
        screen.findViewById(R.id.iv_decline1).performClick();

        Intent next = AppTestSupport.waitForNextActivity(screen);
        assertEquals(TeacherEvaluationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(call.get("cid"), next.getStringExtra("CALL_ID"));
        assertEquals(teacherRecord.get("id"), next.getStringExtra("TEACHER_ID"));
        AppTestSupport.waitFor(() -> "HUNG_UP".equals(call.get("status")));
        // The server stores the 40 seconds as the call's duration.
        assertEquals("40", call.get("duration"));
        // A 40-second call takes one minute off the balance; the values are compared within 0.001.
        assertEquals(minutesBefore - 1, app.server.store.minutesOf(studentId), 0.001);
        assertTrue(screen.isFinishing());
    }

    /** A voice call needs no camera: the teacher answers into it; the screen, once closed, keeps no receiver or phone listener. */
    @Test
    public void aVoiceCallWithoutTheCameraIsAnswered() {
        // With the camera denied, the call must still go through as a voice call.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        callFromTeacherRow(CallScreens.teacher(teacherRecord));
        ActivityController<AgoraActivity> controller = CallScreens.start(AgoraActivity.class);
        AppTestSupport.waitFor(() -> "RINGING".equals(app.server.store.calls.get(0).get("status")));
        TeacherPhone.answer(app.server.store, (String) app.server.store.calls.get(0).get("cid"));
        AppTestSupport.waitFor(() -> controller.get().findViewById(R.id.oncall).getVisibility() == View.VISIBLE);

        controller.get().findViewById(R.id.iv_decline1).performClick();
        // The screen is destroyed through its controller, so assertLetGo can check what it left
        // registered.
        controller.pause().stop().destroy();
        CallScreens.assertLetGo(controller.get());
    }

    /** "Talk to a teacher now": the stand-in picks an online teacher, whose phone then rings for the call. */
    @Test
    public void aRandomTeacherCallRingsThatTeacher() {
        // Asking for a random teacher already creates a call in the store, at index 0, for the
        // teacher it returns.
        User picked = new ApiManager().getUserCalls(true).GetTeacherCallRandom().blockingGet().getItems();
        assertEquals(picked.getId(), app.server.store.calls.get(0).get("tid"));
        callFromTeacherRow(picked);
        AgoraActivity screen = CallScreens.open(AgoraActivity.class);

        // The row's call is the second one, at index 1, and it rings the picked teacher.
        AppTestSupport.waitFor(() -> app.server.store.calls.size() == 2 && "RINGING".equals(app.server.store.calls.get(1).get("status")));
        assertEquals(picked.getFullName(), CallScreens.text(screen, R.id.remoteUser));
    }

    @Test
    public void withoutMinutesNoCallIsOfferedAndTheScreenSaysSo() {
        // Removing every package of this student leaves no minutes to call with.
        app.server.store.studentPackages.removeIf(p -> studentId.equals(p.get("studentId")));
        User teacher = CallScreens.teacher(teacherRecord);
        Map<String, Object> body = new HashMap<>();
        body.put("teacherId", teacher.getId());
        canMakeCallResponse answer = new ApiManager().getUserCalls(true).canMakeCall(body).blockingGet();
        // With no minutes, canJoinCall is absent rather than false, and the message says why.
        assertNull(answer.getCanJoinCall());
        assertEquals("You have no minutes left: buy a package to call a teacher", answer.getMessage());

        // The screen is started anyway, to check how it handles a missing balance on its own.
        AgoraActivity.startActivity(context, "false", teacher);
        AgoraActivity screen = CallScreens.open(AgoraActivity.class);
        String noBalance = screen.getString(R.string.dont_have_balance);
        AppTestSupport.waitFor(() -> noBalance.equals(CallScreens.text(screen, R.id.tv_calling)));
        assertEquals(noBalance, ShadowToast.getTextOfLatestToast());
        // The call was created but never rang, and the balance stays at zero.
        assertEquals("CREATED", app.server.store.calls.get(0).get("status"));
        assertEquals(0.0, app.server.store.minutesOf(studentId), 0);
    }
}
