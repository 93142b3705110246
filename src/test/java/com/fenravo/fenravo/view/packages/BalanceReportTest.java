/*
 * Robolectric tests of the balance report, opened fresh in @Before for the seeded student signed
 * in by PackageScreens. One test reads the current packages, the history and a package's
 * consumption log; the others toggle auto renewal on a current package and freeze then unfreeze
 * the account, each checking both the screen and the test server's store. text() reads a row's
 * label and confirm() clicks the confirm button of the latest dialog.
 */
package com.fenravo.fenravo.view.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.PackageScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The balance report: current packages, history, a package's log, auto renewal, freezing. */
@RunWith(RobolectricTestRunner.class)
public class BalanceReportTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    private BalanceReportActivity report;

    @Before
    public void openTheReport() {
        PackageScreens.signIn();
        // Every test starts from its own newly built report screen.
        report = Robolectric.buildActivity(BalanceReportActivity.class).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Confirms the alert the last tap opened. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // ShadowDialog tracks the last dialog shown, which is the alert opened by the tap just
        // before.
        dialog.findViewById(R.id.confirm_button).performClick();
    }

    /** The seeded student has two packages of minutes given to it and two bought, one used up. */
    @Test
    public void showsCurrentPackagesHistoryAndAPackagesLog() {
        // PackageScreens.rows returns the given number of rows, 3 current packages here.
        List<View> current = PackageScreens.rows(report.findViewById(R.id.activePackagesRv), 3);
        assertEquals("Monthly package", text(current.get(0), R.id.package_name));
        assertEquals("100:00", text(current.get(0), R.id.tv_minutes));
        assertEquals("Monthly 120", text(current.get(2), R.id.package_name));
        // 90:00 is 120 less the 17:30 and 12:30 checked in this package's log below.
        assertEquals("90:00", text(current.get(2), R.id.tv_minutes));

        // History holds four rows, the used-up package included.
        List<View> history = PackageScreens.rows(report.findViewById(R.id.rv_call_log), 4);
        assertEquals("Monthly 120", text(history.get(0), R.id.tv_package_name));
        assertEquals("Current", text(history.get(0), R.id.tv_package_status));
        assertEquals("Starter", text(history.get(1), R.id.tv_package_name));
        assertEquals("Used up", text(history.get(1), R.id.tv_package_status));
        assertEquals("Monthly package", text(history.get(3), R.id.tv_package_name));
        // The date cell ends with a space and today's UTC date in year-month-day form.
        assertTrue(text(history.get(3), R.id.tv_date).endsWith(" " + java.time.LocalDate.now(java.time.ZoneOffset.UTC)));

        // Tapping the first history row, Monthly 120, opens its details.
        history.get(0).performClick();
        PackageDetailsActivity details = PackageScreens.next(PackageDetailsActivity.class);
        // 10% off a 48 USD sub price
        String discount = text(details.getWindow().getDecorView(), R.id.tv_discount);
        // Only the number before the first space is compared, with a small tolerance for floating
        // point.
        assertEquals(4.8, Double.parseDouble(discount.substring(0, discount.indexOf(' '))), 0.001);
        List<View> log = PackageScreens.rows(details.findViewById(R.id.rv_log), 2);
        assertEquals("17:30 minutes used", text(log.get(0), R.id.tv_minutes_consumed));
        assertEquals("12:30 minutes used", text(log.get(1), R.id.tv_minutes_consumed));
    }

    @Test
    public void switchingAutoRenewIsStored() {
        // The third current row is Monthly 120, matched with the fourth of the student's packages
        // in the store.
        View current = PackageScreens.rows(report.findViewById(R.id.activePackagesRv), 3).get(2);
        Map<String, Object> owned = PackageScreens.packagesOf(app).get(3);
        current.findViewById(R.id.btn_activePackage).performClick();

        // The server updates the package asynchronously, so the test polls until its isRenewable
        // is true.
        AppTestSupport.waitFor(() -> Boolean.TRUE.equals(owned.get("isRenewable")));
        // The button's label switches to offer stopping the renewal.
        assertEquals("Stop automatic renewal", text(current, R.id.btn_activePackage));
    }

    @Test
    public void freezingAndUnfreezingTheAccount() {
        View freeze = report.findViewById(R.id.freeze_account_but);
        View unfreeze = report.findViewById(R.id.unFreeze_account_but);
        TextView message = report.findViewById(R.id.freeze_expiry_date_tv);
        // The freeze button shows only once the account state has loaded.
        AppTestSupport.waitFor(() -> freeze.getVisibility() == View.VISIBLE);
        String id = (String) app.server.store.students.get(0).get("id");

        freeze.performClick();
        confirm();
        AppTestSupport.waitFor(() -> unfreeze.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, freeze.getVisibility());
        // frozenUntil in the store is keyed by student id.
        assertTrue(app.server.store.frozenUntil.containsKey(id));
        assertTrue(message.getText().toString().startsWith("Your account is frozen until "));

        unfreeze.performClick();
        confirm();
        // Unfreezing swaps the two buttons back.
        AppTestSupport.waitFor(() -> freeze.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unfreeze.getVisibility());
        assertFalse(app.server.store.frozenUntil.containsKey(id));
    }
}
