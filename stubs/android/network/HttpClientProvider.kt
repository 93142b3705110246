// Stand-in for the PayTabs payment SDK's internals (not served): the gateway client, holding the
// merchant keys its requests carry. The gateway is the in-memory StandInGateway.
package network

import globals.MerchantKeys

class HttpClientProvider(val keys: MerchantKeys)
