// Stand-in for the Adapty SDK (io.adapty:android-sdk, not served here): parameters for replacing a running
// subscription. The app always passes null; the stand-in only carries the value to Adapty.makePurchase.
package com.adapty.models

class AdaptySubscriptionUpdateParameters(val oldSubVendorProductId: String)
