/*
 * Backs the onboarding paywall by extending the shared subscription repository and keeping its
 * state in two flows. Its overrides of the base hooks fill those flows: setLoading updates the
 * loading flag, onProductsLoaded picks out the one-week trial, and onError only logs. A purchase
 * runs the base purchase first and then records a trialStarted analytics event.
 */
package paywall

import analytics.EventTracker
import android.util.Log
import billing.BaseSubscriptionRepository
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptySubscriptionUpdateParameters
import core.ActivityProvider
import analytics.AnalyticsEvent
import analytics.EventParam
import kotlinx.coroutines.flow.MutableStateFlow

class OnboardingSubscriptionRepository(
    activityProvider: ActivityProvider,
    private val analytics: EventTracker,
) : BaseSubscriptionRepository(activityProvider), OnboardingPaywallState {
    /**
     * Null until products load, and null again if the loaded list has no one-week trial.
     */
    private val product = MutableStateFlow<OnboardingProduct?>(null)
    private val loading = MutableStateFlow(false)

    override fun isLoading(): MutableStateFlow<Boolean> = loading

    override suspend fun makePurchase(
        purchasedProduct: AdaptyPaywallProduct,
        parameters: AdaptySubscriptionUpdateParameters?,
    ) {
        // The analytics call runs only after the base purchase returns, so if that call throws, no
        // trialStarted event is tracked.
        super.makePurchase(purchasedProduct, parameters)
        analytics.track(
            AnalyticsEvent
                .Builder("trialStarted")
                .addParam(
                    EventParam(
                        "productId",
                        purchasedProduct.vendorProductId.orEmpty(),
                    ),
                ).build(),
        )
    }

    override fun getProduct(): MutableStateFlow<OnboardingProduct?> = product

    override fun setLoading(value: Boolean) {
        loading.value = value
    }

    override fun onError(error: Exception) {
        // A null message is logged as an empty string.
        Log.d("subscription_error", error.localizedMessage ?: "")
    }

    override fun onProductsLoaded(list: List<AdaptyPaywallProduct>) {
        // Only an exact trials_oneweek id matches, and the first match wins; if none matches, the
        // flow is set to null and any earlier selection is cleared.
        val oneWeekTrial = list.firstOrNull { it.vendorProductId == "trials_oneweek" }
        product.value = oneWeekTrial?.let { OnboardingProduct.SelectedProduct(it) }
    }

    override fun getPaywallName(): String = "androidOnboardingSubscriptionPaywall"
}
