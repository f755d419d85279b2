/*
 * Sealed wrapper that tags a paywall product with one of three trial variants, so callers can
 * branch on the type with an exhaustive when.
 */
package paywall

import com.adapty.models.AdaptyPaywallProduct

sealed class SubscriptionProduct(
    val product: AdaptyPaywallProduct,
) {
    class OneWeekTrial(
        product: AdaptyPaywallProduct,
    ) : SubscriptionProduct(product)

    class SecondTrial(
        product: AdaptyPaywallProduct,
    ) : SubscriptionProduct(product)

    class ThirdTrial(
        product: AdaptyPaywallProduct,
    ) : SubscriptionProduct(product)
}
