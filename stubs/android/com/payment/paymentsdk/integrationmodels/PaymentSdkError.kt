// Stand-in for the PayTabs payment SDK (not served): an error reported to a callback.
package com.payment.paymentsdk.integrationmodels

data class PaymentSdkError(val code: Int? = null, val msg: String? = null)
