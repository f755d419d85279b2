/*
 * Sealed wrapper around a paywall product, with SelectedProduct as its only variant.
 */
package paywall

import com.adapty.models.AdaptyPaywallProduct

sealed class OnboardingProduct(
    val product: AdaptyPaywallProduct,
) {
    class SelectedProduct(
        product: AdaptyPaywallProduct,
    ) : OnboardingProduct(product)
}
