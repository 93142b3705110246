/*
 * Walks through the minute-transfer wizard, whose steps are destinations in the screen's
 * navigation graph, against app.server.store. chooseMinutes covers step 1 (package and amount) and
 * addFriendAndGoOn covers step 2 (the recipient). After that, the gift card and message of step 3
 * are filled in and sent behind a confirmation dialog. The tests read the current step from the
 * NavHostFragment and afterwards check how many minutes remain in the sender's and the friend's
 * packages.
 */
package com.fenravo.fenravo.view.transferBalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.MainScreen;
import com.fenravo.fenravo.view.Main2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import standin.Store;

/** Sending minutes to another student, step by step, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransferBalanceTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /**
     * Recreated by logInAndOpen before every test, already set up and showing step 1.
     */
    private TransferBalanceActivity activity;

    @Before
    public void logInAndOpen() {
        AppTestSupport.logIn();
        activity = Robolectric.buildActivity(TransferBalanceActivity.class).setup().get();
    }

    @Test
    public void studentSendsMinutesWithAGiftCardAndTheStandInMovesThem() {
        chooseMinutes(0, "30");
        addFriendAndGoOn();
        TextView message = activity.findViewById(R.id.et_gift_message);
        // The gift pages bind after layout, so the wait lets frames run until the first page has
        // its image.
        waitUntilShown(() -> giftImage() != null);
        // Tapping the first gift card fills the message field with that card's stored message,
        // which the test then replaces.
        giftImage().performClick();
        assertEquals(app.server.store.giftCards.get(0).get("message"), message.getText().toString());
        message.setText("Enjoy these minutes");

        activity.findViewById(R.id.btn_send).performClick();
        // Sending asks for confirmation, and the transfer happens only after the dialog's yes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        AppTestSupport.waitFor(() -> currentStep() == R.id.transferStep4);

        assertEquals("You sent 30 minutes to 1 student", ShadowToast.getTextOfLatestToast());
        // The sender's first package drops by the 30 minutes sent, leaving 70.
        assertEquals(70f, Store.remaining(packages(0).get(0)), 0.001f);
        // The friend's gift arrives as a second package next to the one she already had.
        Map<String, Object> gift = packages(1).get(1);
        assertEquals("Gift from Sara Ahmed", gift.get("packageName"));
        assertEquals(30f, Store.remaining(gift), 0.001f);
        assertEquals("gift1", gift.get("giftCardId"));
        assertEquals("Enjoy these minutes", gift.get("comment"));
        activity.findViewById(R.id.btn_back_to_home).performClick();
        android.content.Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), home.getComponent().getClassName());

        // the side menu's balance: 100 + 60 + 90 minutes left before, 30 of them sent
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        TextView balance = Robolectric.buildActivity(Main2Activity.class, home).setup().get().findViewById(R.id.tv_plan);
        AppTestSupport.waitFor(() -> balance.getText().toString().equals("220:00 minutes"));
    }

    @After
    public void closeTheMainScreen() {
        // Closes the main screen the first test opens, so it cannot affect the next test.
        MainScreen.reset();
    }

    @Test
    public void askingMoreMinutesThanThePackageHoldsShowsTheNotEnoughDialog() {
        // The second package holds fewer than 75 minutes, so step 1 shows the not-enough dialog
        // and chooseMinutes leaves Next alone.
        chooseMinutes(1, "75");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your minutes are not enough", ((TextView) dialog.findViewById(R.id.currentMinutesTitle)).getText().toString());
        assertFalse(activity.findViewById(R.id.btn_continue_transfer).isEnabled());
    }

    @Test
    public void theStandInRefusesMoreMinutesThanAreLeftAndNothingMoves() {
        chooseMinutes(0, "80");
        addFriendAndGoOn();
        // Meanwhile the student spent 30 of the package's 100 minutes in a call.
        packages(0).get(0).put("consumedMinutes", 50f);

        activity.findViewById(R.id.btn_send).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // The server checks the remaining balance at send time, after step 1 accepted 80, and
        // refuses the transfer.
        AppTestSupport.waitFor(() -> ShadowToast.showedToast("This package has only 70 minutes left"));

        // The refusal keeps the wizard on step 3 and changes neither package: the sender still has
        // 70, and the friend has only her original package.
        assertEquals(R.id.transferStep3, currentStep());
        assertEquals(70f, Store.remaining(packages(0).get(0)), 0.001f);
        assertEquals(1, packages(1).size());
    }

    /** Step 1: taps the package at that place in the list, types the minutes and goes on if Next allows. */
    private void chooseMinutes(int packageIndex, String minutes) {
        RecyclerView list = activity.findViewById(R.id.rvPackages);
        // Both packages must be laid out as rows before a position can be tapped.
        waitUntilShown(() -> list.getChildCount() == 2);
        list.getChildAt(packageIndex).performClick();
        // The tap redraws the list; the redrawn selected card fills in its whole balance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((EditText) activity.findViewById(R.id.et_minutes)).setText(minutes);
        View next = activity.findViewById(R.id.btn_continue_transfer);
        // Next stays disabled for an amount the package cannot cover, as the second test shows, so
        // the wizard then stays on step 1 for the caller to check.
        if (next.isEnabled()) {
            next.performClick();
            AppTestSupport.waitFor(() -> currentStep() == R.id.transferStep2);
        }
    }

    /** Step 2: finds the seeded friend by e-mail, adds her and goes to the gift cards. */
    private void addFriendAndGoOn() {
        // Choosing the e-mail option brings up the e-mail field used next.
        activity.findViewById(R.id.rdbtn_email).performClick();
        ((EditText) activity.findViewById(R.id.et_email)).setText("friend@example.com");
        activity.findViewById(R.id.btn_add_user).performClick();
        RecyclerView students = activity.findViewById(R.id.rv_transferee_list);
        waitUntilShown(() -> students.getChildCount() == 1);
        assertEquals("Mona Ali", ((TextView) students.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Next becomes enabled once a recipient is in the list.
        assertTrue(activity.findViewById(R.id.btn_next).isEnabled());
        activity.findViewById(R.id.btn_next).performClick();
        AppTestSupport.waitFor(() -> currentStep() == R.id.transferStep3);
    }

    private View giftImage() {
        // ViewPager2's first child is its internal RecyclerView; with no child, no gift page is
        // bound yet, so null is returned.
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.gifts_vp)).getChildAt(0);
        return pages.getChildCount() == 0 ? null : pages.getChildAt(0).findViewById(R.id.add_image);
    }

    private int currentStep() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The step is the id of the navigation destination currently shown.
        return host.getNavController().getCurrentDestination().getId();
    }

    /** The packages of the seeded student (0) or of her friend (1) in the stand-in. */
    private List<Map<String, Object>> packages(int student) {
        return app.server.store.packagesOf((String) app.server.store.students.get(student).get("id"));
    }

    /** Waits for the condition, letting frames (layout) run between checks. */
    private static void waitUntilShown(java.util.function.BooleanSupplier condition) {
        AppTestSupport.waitFor(() -> {
            // Advancing the looper 20 ms on each check runs posted layout and binding work that a
            // bare poll would not run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }
}
