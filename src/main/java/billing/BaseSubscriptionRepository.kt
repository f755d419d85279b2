/*
 * Bridges Adapty's callback API into suspend functions through result(), which resumes the
 * coroutine with the success value or throws the error. load() fetches the profile, then the named
 * paywall, then its products. refresh and await run load() under one Mutex, and await runs it only
 * until a first load has happened. Profile updates, purchases and restores all report the premium
 * flag through setLoading.
 */
package billing

import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptySubscriptionUpdateParameters
import com.adapty.utils.AdaptyResult
import core.ActivityProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Loads the Adapty paywall named by getPaywallName() and the profile; setLoading receives whether the
 * "premium" access level is active (the flag the screens read as "subscribed"). Every failure goes to onError.
 */
abstract class BaseSubscriptionRepository(private val activityProvider: ActivityProvider) : BaseState {
    private val lock = Mutex()
    /**
     * Set at the start of load(), so await() loads at most once even when that first load failed;
     * only refresh() loads again.
     */
    private var loaded = false

    init {
        Adapty.addOnProfileUpdatedListener { profile -> setLoading(profile.isPremium()) }
    }

    abstract fun setLoading(value: Boolean)
    abstract fun onError(error: Exception)
    abstract fun onProductsLoaded(list: List<AdaptyPaywallProduct>)
    abstract fun getPaywallName(): String

    override suspend fun refresh() {
        lock.withLock { load() }
    }

    override suspend fun await() {
        // Holding the lock makes a caller that arrives during a running load wait for it instead
        // of starting another one.
        lock.withLock { if (!loaded) load() }
    }

    override suspend fun purchase(product: AdaptyPaywallProduct, parameters: AdaptySubscriptionUpdateParameters?) {
        try {
            makePurchase(product, parameters)
        } catch (e: Exception) {
            onError(e)
        }
    }

    /** Throws when the purchase does not complete; subclasses act after it returns. */
    open suspend fun makePurchase(purchasedProduct: AdaptyPaywallProduct, parameters: AdaptySubscriptionUpdateParameters?) {
        val activity = activityProvider.currentActivity() ?: throw IllegalStateException("No activity to purchase in")
        val profile = result<AdaptyProfile?> { Adapty.makePurchase(activity, purchasedProduct, parameters, it) }
        if (profile != null) setLoading(profile.isPremium())
    }

    override suspend fun restore() {
        try {
            setLoading(result<AdaptyProfile> { Adapty.restorePurchases(it) }.isPremium())
        } catch (e: Exception) {
            onError(e)
        }
    }

    private suspend fun load() {
        loaded = true
        try {
            // The steps run in order and the first failure skips the rest, so products are not
            // reported when the profile or the paywall failed.
            setLoading(result<AdaptyProfile> { Adapty.getProfile(it) }.isPremium())
            val paywall = result<AdaptyPaywall> { Adapty.getPaywall(getPaywallName(), it) }
            onProductsLoaded(result { Adapty.getPaywallProducts(paywall, it) })
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * False when there is no "premium" entry or when that entry is inactive.
     */
    private fun AdaptyProfile.isPremium() = accessLevels["premium"]?.isActive == true

    /**
     * Adapts a callback-style call: Success resumes with its value, Error throws its error at the
     * suspend point, and cancelling the coroutine stops the wait.
     */
    private suspend fun <T> result(call: ((AdaptyResult<T>) -> Unit) -> Unit): T =
        suspendCancellableCoroutine { cont ->
            call { result ->
                when (result) {
                    is AdaptyResult.Success -> cont.resume(result.value)
                    is AdaptyResult.Error -> cont.resumeWithException(result.error)
                }
            }
        }
}
