/*
 * Robolectric tests for the invite-friends screen. Each test opens InvitationActivity through
 * open(), which keeps its controller in screen so close() can take the activity down; close() also
 * signs out and clears Constants.invitationCode, which the last test sets. The tests check the
 * invitation code and counters, the share intent, and that a sign-up made with the student's code
 * is listed.
 */
package com.fenravo.fenravo.view.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Constants;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.SignedInStudent;
import com.fenravo.fenravo.view.authentication.SignUpTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Invite friends: the invitation code and counters, and the students who came through it. */
@RunWith(RobolectricTestRunner.class)
public class InvitationActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /**
     * Kept so close() can pause, stop and destroy the activity opened in the test; it stays null
     * if a test never opened one.
     */
    private ActivityController<InvitationActivity> screen;

    @After
    public void close() {
        // Steps the activity down in lifecycle order before signing out.
        if (screen != null) screen.pause().stop().destroy();
        SignedInStudent.signOut();
        // Cleared because a static code left set would be used by sign-ups in later tests.
        Constants.invitationCode = null;
    }

    @Test
    public void showsCodeCountersAndInvitees() {
        SignedInStudent.signIn(app);
        InvitationActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.invitation_recv);
        // The code and the list arrive separately, so both are waited for.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1
                && !((TextView) activity.findViewById(R.id.codetv)).getText().toString().isEmpty());

        // the seeded friend registered through the student's code and bought a package
        assertEquals("1", ((TextView) activity.findViewById(R.id.registeration_count_Tv)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.purchase_count_tv)).getText().toString());
        // The expected code is the student id with dashes removed, its first eight characters
        // upper-cased: an id beginning ab12cd34-ef56 gives AB12CD34.
        String id = (String) app.server.store.students.get(0).get("id");
        assertEquals(id.replace("-", "").substring(0, 8).toUpperCase(), ((TextView) activity.findViewById(R.id.codetv)).getText().toString());
        // Laid out by hand so that getChildAt finds a row.
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        TextView name = list.getChildAt(0).findViewById(R.id.invited_user_tv);
        assertEquals("Mona Ali", name.getText().toString());
    }

    @Test
    public void theShareControlShowsAndSharesTheInvitationLink() {
        SignedInStudent.signIn(app);
        InvitationActivity activity = open();
        TextView code = activity.findViewById(R.id.codetv);
        AppTestSupport.waitFor(() -> !code.getText().toString().isEmpty());
        View share = activity.findViewById(R.id.invitation_share_fab);
        // Checks the share button is really drawn, not just present in the layout.
        assertTrue(share.isShown() && share.getHeight() > 0);

        share.performClick();
        // Robolectric records the intent the click started, without launching anything.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text has to carry the code the screen shows.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(code.getText()));
    }

    /** A sign-up made through the student's invitation link is listed on the student's invitations. */
    @Test
    public void anInvitedSignUpIsListedForTheInviter() {
        String id = (String) app.server.store.students.get(0).get("id");
        // Sets the same code derivation as above, so the sign-up below counts as invited by the
        // first student.
        Constants.invitationCode = id.replace("-", "").substring(0, 8).toUpperCase();
        SignUpTest.signUpMona();
        // Ends Mona's session so the seeded student can log in next.
        AccountPreference.completeLogout();

        AppTestSupport.logIn();
        InvitationActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.invitation_recv);
        TextView registered = activity.findViewById(R.id.registeration_count_Tv);
        // Two invitees now: the seeded friend plus the new sign-up.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2 && registered.getText().length() > 0);
        assertEquals("2", registered.getText().toString());
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        // The new sign-up is listed after the seeded friend, at row 1.
        assertEquals("Mona Idris", ((TextView) list.getChildAt(1).findViewById(R.id.invited_user_tv)).getText().toString());
    }

    private InvitationActivity open() {
        screen = Robolectric.buildActivity(InvitationActivity.class).setup();
        return screen.get();
    }
}
