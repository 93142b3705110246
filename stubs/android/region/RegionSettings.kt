// Stand-in for the PayTabs payment SDK's internals (not served): the gateway region queries go to.
package region

import com.payment.paymentsdk.integrationmodels.PaymentSdkRegion

object RegionSettings {
    private var selected: PaymentSdkRegion = PaymentSdkRegion.GLOBAL

    fun setRegion(region: PaymentSdkRegion) {
        selected = region
    }

    fun region(): PaymentSdkRegion = selected
}
