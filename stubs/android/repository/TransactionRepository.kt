// Stand-in for the PayTabs payment SDK's internals (not served): looks a transaction up at the
// gateway (the in-memory StandInGateway) with the merchant's keys.
package repository

import com.payment.paymentsdk.StandInGateway
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionDetails
import network.HttpClientProvider

class TransactionRepository(private val client: HttpClientProvider) {

    /** The transaction of this profile, or null when the gateway has none. */
    fun fetchTransaction(transactionRef: String?, profileId: String?): PaymentSdkTransactionDetails? =
        StandInGateway.find(transactionRef, profileId, client.keys.serverKey)
}

/** The gateway's error answer. */
data class QueryError(val code: String, val msg: String?)
