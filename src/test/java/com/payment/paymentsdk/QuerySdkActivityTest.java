/*
 * Tests QuerySdkActivity.queryTransaction. A card payment for cart REF-1 is first made through
 * PaymentSdkActivity, then the query screen is built from the intent the host started, and its
 * callback result is checked. Answers land in the fields result or error, and each test makes its
 * own host activity. The gateway's transactions are reset after every test, so a reference from
 * one test cannot be found in the next.
 */
package com.payment.paymentsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fenravo.fenravo.testing.AppTestSupport;
import com.payment.paymentsdk.integrationmodels.PaymentSDKQueryConfiguration;
import com.payment.paymentsdk.integrationmodels.PaymentSdkError;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionDetails;
import com.payment.paymentsdk.sharedclasses.interfaces.CallbackPaymentInterface;
import com.payment.paymentsdk.sharedclasses.interfaces.CallbackQueryInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Asking the payment gateway about a transaction (QuerySdkActivity.queryTransaction). */
@RunWith(RobolectricTestRunner.class)
public class QuerySdkActivityTest {

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh host activity whose
     * started intents are read by query.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private PaymentSdkTransactionDetails result;
    private PaymentSdkError error;

    @After
    public void forgetTheGatewaysTransactions() {
        StandInGateway.reset();
    }

    /** A card payment of cart REF-1 made through the SDK, as the payment screens make it. */
    private PaymentSdkTransactionDetails payCart() {
        PaymentSdkTransactionDetails[] made = new PaymentSdkTransactionDetails[1];
        // Only onPaymentFinish records anything; an error or a cancel leaves made[0] null, and the
        // wait below keeps polling.
        PaymentSdkActivity.startCardPayment(host, new PaymentSdkConfigBuilder("standin-profile", "standin-server-key",
                "standin-client-key", 48.3, "USD").setCartId("REF-1").build(), new CallbackPaymentInterface() {
            @Override
            public void onError(PaymentSdkError e) {
            }

            @Override
            public void onPaymentFinish(PaymentSdkTransactionDetails details) {
                made[0] = details;
            }

            @Override
            public void onPaymentCancel() {
            }
        });
        AppTestSupport.waitFor(() -> made[0] != null);
        return made[0];
    }

    /** Runs the query screen for the reference; its answer lands in result or error. */
    private QuerySdkActivity query(String reference) {
        QuerySdkActivity.queryTransaction(host, new PaymentSDKQueryConfiguration("standin-server-key", "standin-client-key",
                "SA", reference, "standin-profile"), new CallbackQueryInterface() {
            @Override
            public void onResult(PaymentSdkTransactionDetails details) {
                result = details;
            }

            @Override
            public void onError(PaymentSdkError e) {
                error = e;
            }
        });
        // queryTransaction only starts the activity from host. Robolectric does not launch it, so
        // the intent is taken from the host and the screen is built by hand.
        QuerySdkActivity screen = Robolectric.buildActivity(QuerySdkActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Either callback ends the wait, so each test must check which field was filled.
        AppTestSupport.waitFor(() -> result != null || error != null);
        return screen;
    }

    @Test
    public void answersTheGatewaysRecordOfTheTransactionNotPaid() {
        String reference = payCart().getTransactionReference();
        QuerySdkActivity screen = query(reference);

        assertEquals(reference, result.getTransactionReference());
        assertEquals("REF-1", result.getCartID());
        // The queried record is the gateway's own, read back for this reference and cart.
        assertNotEquals("A", result.getPaymentResult().getResponseStatus());
        // The screen finishes itself once it has delivered its answer.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnknownReferenceComesBackAsTheGatewaysError() {
        QuerySdkActivity screen = query("TST000000000000");

        // An unmatched reference reaches onError, not onResult, carrying the gateway's 404 code
        // and message.
        assertEquals(Integer.valueOf(404), error.getCode());
        assertEquals("Transaction not found", error.getMsg());
        assertTrue(screen.isFinishing());
    }
}
