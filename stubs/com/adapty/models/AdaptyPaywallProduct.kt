// Stand-in for the Adapty SDK (io.adapty:android-sdk, not served here): a store product of a paywall, with the
// members the paywall and onboarding screens read. The store's catalogue is not on this host, so products exist
// only where a caller builds them and registers them with Adapty.registerPaywallProducts.
package com.adapty.models

import java.math.BigDecimal

class AdaptyPaywallProduct(
    val vendorProductId: String,
    val price: BigDecimal,
    val currencyCode: String,
    val localizedPrice: String,
    val localizedSubscriptionPeriod: String?,
    val subscriptionPeriod: AdaptyProductSubscriptionPeriod?,
    val freeTrialPeriod: AdaptyProductSubscriptionPeriod? = null,
)
