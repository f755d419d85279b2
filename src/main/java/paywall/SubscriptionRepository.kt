/*
 * Backs the main subscription paywall by extending the shared subscription repository and keeping
 * its state in two flows. Its overrides of the base hooks fill those flows: setLoading updates the
 * loading flag, onProductsLoaded turns every loaded product into a typed variant, and onError only
 * logs. A purchase runs the base purchase first and then records a trialStarted event with the
 * product id.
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

class SubscriptionRepository(
    activityProvider: ActivityProvider,
    private val analytics: EventTracker,
) : BaseSubscriptionRepository(activityProvider), SubscriptionPaywallState {
    /**
     * Starts empty, so observers see no products until onProductsLoaded runs.
     */
    private val products = MutableStateFlow<List<SubscriptionProduct>>(emptyList())
    private val loading = MutableStateFlow(false)

    override fun isLoading(): MutableStateFlow<Boolean> = loading

    override suspend fun makePurchase(
        purchasedProduct: AdaptyPaywallProduct,
        parameters: AdaptySubscriptionUpdateParameters?,
    ) {
        // Tracking follows the base purchase, so an exception there skips the event; a missing
        // vendor id is sent as an empty string.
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

    override fun getProducts(): MutableStateFlow<List<SubscriptionProduct>> = products

    override fun setLoading(value: Boolean) {
        loading.value = value
    }

    override fun onError(error: Exception) {
        Log.d("subscription_error", error.localizedMessage ?: "")
    }

    override fun onProductsLoaded(list: List<AdaptyPaywallProduct>) {
        // Each product maps to exactly one variant, so the list keeps the input's order and size,
        // and any unknown id falls back to SecondTrial; for example [trials_oneweek, other]
        // becomes [OneWeekTrial, SecondTrial].
        products.value =
            list.map { product ->
                when (product.vendorProductId) {
                    "trials_oneweek_second" ->
                        SubscriptionProduct.SecondTrial(product)
                    "trials_oneweek_third" ->
                        SubscriptionProduct.ThirdTrial(product)
                    "trials_oneweek" ->
                        SubscriptionProduct.OneWeekTrial(product)
                    else -> SubscriptionProduct.SecondTrial(product)
                }
            }
    }

    override fun getPaywallName(): String = "androidSubscriptionPaywall"
}
