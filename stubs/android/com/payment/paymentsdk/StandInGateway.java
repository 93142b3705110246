// Stand-in for the PayTabs billing service behind the payment SDK (not served; a billing service
// cannot be reached here): an in-memory record of the transactions the SDK stand-in was asked to
// make. It answers unpaid: every payment is declined and no query finds a paid transaction. Only a
// test's own call to answerPaidForTest makes the next payments answer paid ("A"); the gateway
// then tells the merchant (the test's MerchantNotification, standing in for PayTabs' server-to-
// server notification) which cart was paid.
package com.payment.paymentsdk;

import com.payment.paymentsdk.integrationmodels.PaymentSdkConfigurationDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionDetails;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Unlike the PayTabs service, nothing is charged or sent over the network: transactions live in a
 * static map until reset(), and the merchant notification runs synchronously inside pay(), before
 * the SDK callback is posted.
 */
public final class StandInGateway {

    /** The merchant's payment notification: which cart was paid, by which transaction. */
    public interface MerchantNotification {
        void paid(String cartId, String transactionReference);
    }

    private static final Map<String, Record> TRANSACTIONS = new LinkedHashMap<>();
    private static MerchantNotification paidForTest;

    private static final class Record {
        final String profileId;
        final String serverKey;
        final PaymentSdkTransactionDetails details;

        Record(String profileId, String serverKey, PaymentSdkTransactionDetails details) {
            this.profileId = profileId;
            this.serverKey = serverKey;
            this.details = details;
        }
    }

    private StandInGateway() {
    }

    /** For tests only: payments from now on answer paid and notify the merchant. */
    public static synchronized void answerPaidForTest(MerchantNotification merchant) {
        paidForTest = merchant;
    }

    /** Back to answering unpaid, and forgets the transactions. */
    public static synchronized void reset() {
        paidForTest = null;
        TRANSACTIONS.clear();
    }

    /** Records a payment for the configured cart; declined unless a test set paid. */
    static synchronized PaymentSdkTransactionDetails pay(PaymentSdkConfigurationDetails config) {
        String reference = "TST" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
        boolean paid = paidForTest != null;
        PaymentSdkTransactionDetails details = new PaymentSdkTransactionDetails(reference, config.getCartId(),
                new PaymentSdkTransactionDetails.PaymentResult(paid ? "A" : "D",
                        paid ? "Authorised" : "Declined: no billing service in this build"));
        TRANSACTIONS.put(reference, new Record(config.getProfileId(), config.getServerKey(), details));
        if (paid) {
            paidForTest.paid(config.getCartId(), reference);
        }
        return details;
    }

    /** The gateway's record of a transaction of this profile and server key, or null. */
    public static synchronized PaymentSdkTransactionDetails find(String transactionReference, String profileId, String serverKey) {
        Record record = TRANSACTIONS.get(transactionReference);
        return record != null && record.profileId != null && record.profileId.equals(profileId)
                && record.serverKey != null && record.serverKey.equals(serverKey) ? record.details : null;
    }
}
