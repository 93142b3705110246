/*
 * Robolectric tests of the OpenTok call screen, with the test server set to name "tokbox" as the
 * call provider. callAndGetAnswered checks that can-make-call names OpenTok, starts the screen
 * from a host activity and waits for the calling state. It then has the teacher side answer the
 * ringing call and backdates both the screen's and the server's clocks by 40 seconds. Two tests
 * end the call from the student's side or the teacher's and expect the rating screen and one
 * minute charged; the first also checks the call id. A third forces a session error and expects
 * the sorry dialog, a return to the main screen and released listeners.
 */
package com.fenravo.fenravo.view.tokbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.CallScreens;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.teachers.TeacherEvaluationActivity;
import com.opentok.android.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import java.util.HashMap;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import standin.TeacherPhone;

/** Calling a teacher through OpenTok, when the server names that provider. */
@RunWith(RobolectricTestRunner.class)
public class TokBoxCallScreenActvityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    private Map<String, Object> teacherRecord;
    private String studentId;
    /**
     * The student's minutes before the call, read during setup so the charge can be checked as a
     * difference.
     */
    private double minutesBefore;

    @Before
    public void signIn() {
        CallScreens.signIn();
        // Set before any screen opens, because the provider is named in the server's can-make-call
        // reply.
        app.server.store.callProvider = "tokbox";
        teacherRecord = app.server.store.teachers.get(0);
        studentId = (String) app.server.store.students.get(0).get("id");
        minutesBefore = app.server.store.minutesOf(studentId);
    }

    @After
    public void reset() {
        CallScreens.reset();
    }

    /** A teacher row's call: can-make-call names OpenTok, so the OpenTok screen opens; the teacher answers. */
    private TokBoxCallScreenActvity callAndGetAnswered(Map<String, Object>[] call) {
        User teacher = CallScreens.teacher(teacherRecord);
        Map<String, Object> body = new HashMap<>();
        body.put("teacherId", teacher.getId());
        // Asks the server directly, for this teacher's id, which provider it names, confirming
        // that the tokbox setting took effect.
        assertEquals("tokbox", new ApiManager().getUserCalls(true).canMakeCall(body).blockingGet().getCallProviderType());
        Activity teachersList = CallScreens.host();
        TokBoxCallScreenActvity.startActivity(teachersList, "false", teacher);
        TokBoxCallScreenActvity screen = CallScreens.open(TokBoxCallScreenActvity.class);
        AppTestSupport.waitFor(() -> screen.getString(R.string.calling).equals(CallScreens.text(screen, R.id.tv_calling)));
        // The first stored call is taken to be this one, so the store must hold no earlier calls.
        call[0] = app.server.store.calls.get(0);
        assertEquals("RINGING", call[0].get("status"));

        // Answering from the teacher's side changes the call on the server; the screen is expected
        // to notice and show the on-call view.
        TeacherPhone.answer(app.server.store, (String) call[0].get("cid"));
        AppTestSupport.waitFor(() -> screen.findViewById(R.id.oncall).getVisibility() == View.VISIBLE);
        // The lesson has lasted 40 seconds, on the screen's clock and on the server's.
        screen.callDurationSeconds = 40;
        call[0].put("answeredAt", (Long) call[0].get("answeredAt") - 40_000);
        return screen;
    }

    @Test
    public void answeredCallIsChargedWhenTheStudentHangsUpAndTheRatingScreenFollows() {
        // A one-element array lets the helper hand the call record back alongside the screen.
        @SuppressWarnings("unchecked") Map<String, Object>[] call = new Map[1];
        TokBoxCallScreenActvity screen = callAndGetAnswered(call);
        screen.findViewById(R.id.iv_decline1).performClick();

        Intent next = AppTestSupport.waitForNextActivity(screen);
        assertEquals(TeacherEvaluationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(call[0].get("cid"), next.getStringExtra("CALL_ID"));
        AppTestSupport.waitFor(() -> "HUNG_UP".equals(call[0].get("status")));
        // The duration is stored as the string "40", matching the backdated 40 seconds.
        assertEquals("40", call[0].get("duration"));
        // Forty seconds is charged as one whole minute, so the balance drops by exactly 1.
        assertEquals(minutesBefore - 1, app.server.store.minutesOf(studentId), 0.001);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void whenTheTeacherHangsUpTheServerIsToldByTheTeacherAndTheRatingScreenFollows() {
        @SuppressWarnings("unchecked") Map<String, Object>[] call = new Map[1];
        TokBoxCallScreenActvity screen = callAndGetAnswered(call);
        // The teacher ends the call on the server; the screen must react without the student
        // tapping anything.
        TeacherPhone.hangUp(app.server.store, (String) call[0].get("cid"));

        Intent next = AppTestSupport.waitForNextActivity(screen);
        assertEquals(TeacherEvaluationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("teacher", call[0].get("hungUpBy"));
        assertEquals(minutesBefore - 1, app.server.store.minutesOf(studentId), 0.001);
    }

    /** A session error says sorry and leads home; the screen, once closed, keeps no receiver or phone listener. */
    @Test
    public void aSessionErrorSaysSorryAndLeadsHome() {
        TokBoxCallScreenActvity.startActivity(CallScreens.host(), "false", CallScreens.teacher(teacherRecord));
        ActivityController<TokBoxCallScreenActvity> controller = CallScreens.start(TokBoxCallScreenActvity.class);
        TokBoxCallScreenActvity screen = controller.get();
        AppTestSupport.waitFor(() -> screen.getString(R.string.calling).equals(CallScreens.text(screen, R.id.tv_calling)));

        // OpenTok reports a session failure to the screen (here: a session it cannot connect)
        Session failing = new Session.Builder(screen, "", "").build();
        // The screen is made this session's listener, so the failure reported by connect reaches
        // the screen's own error handling.
        failing.setSessionListener(screen);
        failing.connect("");
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        Dialog sorry = ShadowDialog.getLatestDialog();
        assertTrue(sorry.isShowing());
        sorry.findViewById(R.id.confirm_button).performClick();

        Intent next = AppTestSupport.waitForNextActivity(screen);
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Runs the rest of the lifecycle so the screen's teardown happens before assertLetGo
        // checks that no receiver or phone listener remains.
        controller.pause().stop().destroy();
        CallScreens.assertLetGo(screen);
    }
}
