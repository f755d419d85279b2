/*
 * Every operation suspends, so callers need a coroutine. In BaseSubscriptionRepository, refresh
 * and await share one mutex, so their loads never overlap.
 */
package billing

import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptySubscriptionUpdateParameters

/**
 * What every billing repository offers: refresh() loads the profile and the paywall's products again,
 * await() returns once the first load is done, purchase and restore update the subscribed flag.
 */
interface BaseState {
    suspend fun refresh()
    suspend fun await()
    suspend fun purchase(product: AdaptyPaywallProduct, parameters: AdaptySubscriptionUpdateParameters?)
    suspend fun restore()
}
