/*
 * Drives the post-call rating screen from end to end. Before each test, the signed-in student
 * places a voice call to the first teacher, the teacher answers, the answer time is moved 45
 * seconds into the past, and the student hangs up, which leaves one call awaiting review. The
 * tests ask StudentViewModel for that pending review, open TeacherEvaluationActivity with its
 * teacher and call ids, and then check what app.server.store.reviews holds. The field call is the
 * store's own map for that call, so its cid links the review lookups and the screen.
 */
package com.fenravo.fenravo.view.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.networking.CommonStatus;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.CallLog;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.CallScreens;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.viewModel.StudentViewModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import standin.TeacherPhone;

/** Rating the teacher after a call, from the pending review the app asks the server for. */
@RunWith(RobolectricTestRunner.class)
public class TeacherEvaluationActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /**
     * The store's live record of the call made in finishedCall; its cid is compared with the
     * pending review and with the stored reviews.
     */
    private Map<String, Object> call;

    /** A call of 45 seconds with the first teacher, answered and hung up. */
    @Before
    public void finishedCall() {
        CallScreens.signIn();
        Map<String, Object> create = new HashMap<>();
        create.put("teacherId", app.server.store.teachers.get(0).get("id"));
        create.put("callType", "Voice");
        // Creating the call through the API gives it a server-made cid, which TeacherPhone.answer
        // and the hang-up below then use.
        String callId = new ApiManager().getUserCalls(true).CreateCall(create).blockingGet().body().getCall().getCid();
        TeacherPhone.answer(app.server.store, callId);
        call = app.server.store.calls.get(0);
        // answeredAt holds milliseconds, so subtracting 45,000 makes the call appear answered 45
        // seconds before the hang-up that follows.
        call.put("answeredAt", (Long) call.get("answeredAt") - 45_000);
        Map<String, Object> update = new HashMap<>();
        update.put("callId", callId);
        update.put("status", "HUNG_UP");
        // The hang-up closes the call with a length, which turns it into the pending review read
        // by pendingReview.
        new ApiManager().getUserCalls(true).UpdateCall(update).blockingGet();
    }

    /**
     * Asks for the pending review the way the app does and blocks until the observer reports
     * SUCCESS. It returns null once the server has no call left to review, which the first test
     * relies on after rating.
     */
    private CallLog pendingReview() {
        StudentViewModel students = new StudentViewModel();
        students.getPendingCallReview();
        AppTestSupport.waitFor(() -> students.getPendingCallsObserver().getValue().whichState() == CommonStatus.SUCCESS);
        return students.getPendingCallsObserver().getValue().fetchData().getCall();
    }

    /** Opens the evaluation for the pending call, as the home screen does, once its reasons are loaded. */
    private TeacherEvaluationActivity openEvaluation() {
        CallLog pending = pendingReview();
        // Ensures the pending call is the one made in finishedCall and not some other call in the
        // store.
        assertEquals(call.get("cid"), pending.getCid());
        TeacherEvaluationActivity.start(CallScreens.host(), pending.getTid(), pending.getTname(), pending.getCid(), pending.getTavatarurl(), AccountPreference.getUser());
        TeacherEvaluationActivity screen = CallScreens.open(TeacherEvaluationActivity.class);
        // The reasons load while a progress dialog shows, so waiting for the dialog to close means
        // the reason list can be used.
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    /**
     * Only the reviews stored for this call, matched on callId, so a count of one shows that no
     * second rating was added.
     */
    private List<Map<String, Object>> reviewsOfThisCall() {
        return app.server.store.reviews.stream().filter(r -> call.get("cid").equals(r.get("callId")))
                .collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void ratingWithAReasonAndACommentIsStoredAndThePendingReviewIsDone() {
        TeacherEvaluationActivity screen = openEvaluation();
        assertEquals("Omar Hassan", CallScreens.text(screen, R.id.tv_teacher_name));

        ((MaterialRatingBar) screen.findViewById(R.id.ratingBar)).setRating(4);
        RecyclerView reasons = screen.findViewById(R.id.rv_likes);
        // Setting four stars loads the reasons for that rating. The wait covers both the two items
        // arriving and the second row having a laid-out holder to click.
        AppTestSupport.waitFor(() -> reasons.getAdapter().getItemCount() == 2 && reasons.findViewHolderForAdapterPosition(1) != null);
        assertEquals(screen.getString(R.string.what_liked_things_during_conversation), CallScreens.text(screen, R.id.tv_question));
        CheckBox patient = (CheckBox) reasons.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Patient with mistakes", patient.getText().toString());
        patient.performClick();
        ((EditText) screen.findViewById(R.id.et_comment)).setText("Very patient, thank you");
        screen.findViewById(R.id.btn_save).performClick();

        Intent next = AppTestSupport.waitForNextActivity(screen);
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("Thank you for rating your teacher", ShadowToast.getTextOfLatestToast());
        Map<String, Object> review = reviewsOfThisCall().get(0);
        assertEquals(call.get("cid"), review.get("callId"));
        assertEquals(4, review.get("rate"));
        assertEquals("Very patient, thank you", review.get("comment"));
        // Only the checked reason's id is stored, so the list holds exactly one entry.
        assertEquals(Arrays.asList("reason-7"), review.get("reasons"));
        // Saving the rating clears the pending review, so asking again gives null.
        assertNull(pendingReview());
    }

    @Test
    public void aCallIsRatedOnlyOnce() {
        TeacherEvaluationActivity screen = openEvaluation();
        Map<String, Object> earlier = new HashMap<>();
        earlier.put("teacherId", call.get("tid"));
        earlier.put("callId", call.get("cid"));
        // The earlier rating is posted straight to the API with rate as the string "5"; the
        // assertion below shows the store keeps it as the number 5.
        earlier.put("rate", "5");
        new ApiManager().getUserCalls(true).rateTeacher(earlier).blockingGet();

        ((MaterialRatingBar) screen.findViewById(R.id.ratingBar)).setRating(2);
        // Two stars on a call that already has a review: the server refuses it, the toast reports
        // it, the screen stays open, and the earlier rate is left as it was.
        screen.findViewById(R.id.btn_save).performClick();
        AppTestSupport.waitFor(() -> "You have already rated this call".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> reviews = reviewsOfThisCall();
        assertEquals(1, reviews.size());
        assertEquals(5, reviews.get(0).get("rate"));
        assertFalse(screen.isFinishing());
    }
}
