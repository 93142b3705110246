/*
 * Robolectric tests of buying a package. @Before signs the seeded student in and marks the package
 * details preview as displayed; @After resets the gateway, which answers unpaid unless a test
 * installs a paid answer. chooseMonthly120ByCard walks from the packages list to the details of
 * Monthly 120 with the card method picked, while lastPayment and newPaymentStatus read the store's
 * checkouts under its lock so the tests can wait for the server's outcome. The tests cover an
 * unpaid card payment, a bad promo code, a free-minutes code used twice and a paid purchase.
 */
package com.fenravo.fenravo.view.paymentPackages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.ShowPreviewPreferences;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.PackageScreens;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.packages.AllPackagesActivity;
import com.fenravo.fenravo.view.packages.BalanceReportActivity;
import com.payment.paymentsdk.StandInGateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.PackageEndpoints;

/** Buying a package: the list, the package's details, a promo code, paying by card. */
@RunWith(RobolectricTestRunner.class)
public class BuyPackageTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Before
    public void signIn() {
        PackageScreens.signIn();
        ShowPreviewPreferences.setPackageDetailsPreviewDisplayed();
    }

    @After
    public void gatewayAnswersUnpaidAgain() {
        // The unpaid test relies on this default, since it never sets the gateway's answer itself.
        StandInGateway.reset();
    }

    /** Opens the packages list, picks "Monthly 120" (the second) and chooses to pay by card. */
    private AllPackageDetailsActivity chooseMonthly120ByCard() {
        AllPackagesActivity list = Robolectric.buildActivity(AllPackagesActivity.class).setup().get();
        // The list is expected to hold three packages; index 1 is Monthly 120, checked by its 120
        // minutes.
        View row = PackageScreens.rows(list.findViewById(R.id.rv_packages_payment), 3).get(1);
        assertEquals("120", ((TextView) row.findViewById(R.id.tv_minutes)).getText().toString());
        row.findViewById(R.id.packageCard).performClick();

        AllPackageDetailsActivity details = PackageScreens.next(AllPackageDetailsActivity.class);
        // The type label is the name, a slash and the duration.
        assertEquals("Monthly 120/1.0 month", ((TextView) details.findViewById(R.id.tv_packages_type)).getText().toString());
        // The first payment method row is the card method.
        PackageScreens.rows(details.findViewById(R.id.payment_methods_rv), 3).get(0).findViewById(R.id.payment_method_rb).performClick();
        return details;
    }

    /** The student's latest checkout on the stand-in. */
    private Map<String, Object> lastPayment() {
        synchronized (app.server.store) {
            // Takes the last checkout; it throws on an empty list, so callers check the size
            // first.
            return app.server.store.payments.get(app.server.store.payments.size() - 1);
        }
    }

    /** The status of the checkout made after the first `before` ones ("" while there is none). */
    private String newPaymentStatus(int before) {
        synchronized (app.server.store) {
            // With before at 5 and six checkouts stored, this is the sixth one's status; with
            // still five it is "".
            return app.server.store.payments.size() > before ? (String) lastPayment().get("status") : "";
        }
    }

    @Test
    public void unpaidCardPaymentIsLoggedAndCancelledAndTheBalanceStaysTheSame() {
        int owned = PackageScreens.packagesOf(app).size();
        // Checkouts are counted first so only the one made by this test is watched.
        int payments = app.server.store.payments.size();
        AllPackageDetailsActivity details = chooseMonthly120ByCard();
        details.findViewById(R.id.btn_proceed_purchase).performClick();

        // Waits for all three results of an unpaid answer: the checkout cancelled, the toast and a
        // logged payment error.
        AppTestSupport.waitFor(() -> newPaymentStatus(payments).equals("cancelled")
                && ShadowToast.showedToast("The payment was cancelled") && !app.server.store.paymentErrors.isEmpty());
        assertTrue(ShadowToast.showedToast("Payment failed"));
        Map<String, Object> payment = lastPayment();
        assertEquals(1, app.server.store.paymentErrors.size());
        // The logged error is tied to the checkout through its reference id.
        assertEquals(payment.get("referenceId"), app.server.store.paymentErrors.get(0).get("refId"));
        // No package was added to the student.
        assertEquals(owned, PackageScreens.packagesOf(app).size());
    }

    @Test
    public void invalidPromoCodeShowsTheServersMessage() {
        AllPackageDetailsActivity details = chooseMonthly120ByCard();
        EditText promo = details.findViewById(R.id.et_promocode);
        promo.setText("NOT-A-CODE");
        details.findViewById(R.id.promo_code_btn).performClick();

        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This promo code is not valid", ShadowToast.getTextOfLatestToast().toString());
        // A rejected code is cleared from the field.
        assertEquals("", promo.getText().toString());
    }

    /** Redeems a free-minutes code on the packages list; returns the message the app shows. */
    private String redeem(String code) {
        // Without clearing the toasts, the second redeem would at once return the first message.
        ShadowToast.reset();
        AllPackagesActivity list = Robolectric.buildActivity(AllPackagesActivity.class).setup().get();
        ((EditText) list.findViewById(R.id.free_minutes_et)).setText(code);
        list.findViewById(R.id.free_minutes_btn).performClick();
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void aFreeMinutesCodeGivesItsMinutesOnce() {
        assertEquals("You got 30 free minutes", redeem("FREE30"));
        // The same code again is refused.
        assertEquals("You already used this code", redeem("FREE30"));
        long free = PackageScreens.packagesOf(app).stream().filter(p -> Boolean.TRUE.equals(p.get("isFree"))).count();
        // Only one free package exists after two tries.
        assertEquals(1, free);
    }

    @Test
    public void whenTheGatewayAnswersPaidThePackageIsTheStudents() {
        StandInGateway.answerPaidForTest((cart, reference) -> PackageEndpoints.gatewayPaid(app.server.store, cart, reference));
        // Counted before the purchase so newPaymentStatus only sees the new checkout.
        int payments = app.server.store.payments.size();
        AllPackageDetailsActivity details = chooseMonthly120ByCard();
        details.findViewById(R.id.btn_proceed_purchase).performClick();

        // A paid answer ends with a dialog whose confirm returns to the main screen.
        AppTestSupport.waitFor(() -> newPaymentStatus(payments).equals("paid") && ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(Main2Activity.class.getName(), AppTestSupport.waitForNextActivity(details).getComponent().getClassName());

        BalanceReportActivity report = Robolectric.buildActivity(BalanceReportActivity.class).setup().get();
        // The report now lists four current packages, the new one last with its full 120 minutes.
        List<View> current = PackageScreens.rows(report.findViewById(R.id.activePackagesRv), 4);
        assertEquals("Monthly 120", ((TextView) current.get(3).findViewById(R.id.package_name)).getText().toString());
        assertEquals("120:00", ((TextView) current.get(3).findViewById(R.id.tv_minutes)).getText().toString());
        // A paid purchase logs no payment error.
        assertTrue(app.server.store.paymentErrors.isEmpty());
    }
}
