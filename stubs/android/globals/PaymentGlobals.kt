// Stand-in for the PayTabs payment SDK's internals (not served): the keys a transaction query
// is made with.
package globals

object PaymentGlobals {
    val configStore = ConfigStore()
}

/** The merchant keys set before a query. */
class ConfigStore {
    private var serverKey: String? = null
    private var clientKey: String? = null

    fun setServerKey(key: String) {
        serverKey = key
    }

    fun setClientKey(key: String) {
        clientKey = key
    }

    fun get(): MerchantKeys = MerchantKeys(serverKey, clientKey)
}

data class MerchantKeys(val serverKey: String?, val clientKey: String?)
