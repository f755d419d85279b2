// Stand-in for the Adapty SDK (io.adapty:android-sdk, not served here): billing and paywalls.
// There is no store on this host, so:
// - a purchase never completes: makePurchase always answers with an error and the profile stays unpaid;
// - restorePurchases finds nothing new: it answers with the profile as it is (unpaid);
// - paywall products are those registered with registerPaywallProducts (by a test; the app registers none);
//   a paywall without registered products is not found;
// - only a test's own call to setAccessLevelForTest can make the profile report a paid access level.
// Every call before activate() fails, as the SDK does.
package com.adapty

import android.app.Activity
import android.content.Context
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptySubscriptionUpdateParameters
import com.adapty.utils.AdaptyError
import com.adapty.utils.AdaptyResult

object Adapty {
    var appKey: String? = null
        private set
    private val paywalls = LinkedHashMap<String, List<AdaptyPaywallProduct>>()
    private var profile = AdaptyProfile(emptyMap())
    private val profileListeners = mutableListOf<(AdaptyProfile) -> Unit>()

    fun activate(context: Context, appKey: String) {
        // Only the key is kept and the context is ignored, so none of the setup done by the real
        // SDK's activate happens.
        this.appKey = appKey
    }

    fun registerPaywallProducts(paywallId: String, products: List<AdaptyPaywallProduct>) {
        paywalls[paywallId] = products
    }

    fun addOnProfileUpdatedListener(listener: (AdaptyProfile) -> Unit) {
        profileListeners += listener
    }

    /** Test hook: the only way to make the profile report a (paid) access level. */
    fun setAccessLevelForTest(accessLevel: String, active: Boolean) {
        profile = AdaptyProfile(profile.accessLevels + (accessLevel to AdaptyProfile.AccessLevel(active)))
        profileListeners.forEach { it(profile) }
    }

    fun getProfile(callback: (AdaptyResult<AdaptyProfile>) -> Unit) {
        callback(notActivated() ?: AdaptyResult.Success(profile))
    }

    fun getPaywall(id: String, callback: (AdaptyResult<AdaptyPaywall>) -> Unit) {
        callback(
            notActivated()
                ?: if (paywalls.containsKey(id)) AdaptyResult.Success(AdaptyPaywall(id))
                else AdaptyResult.Error(AdaptyError("Paywall $id not found")),
        )
    }

    fun getPaywallProducts(paywall: AdaptyPaywall, callback: (AdaptyResult<List<AdaptyPaywallProduct>>) -> Unit) {
        callback(notActivated() ?: AdaptyResult.Success(paywalls[paywall.id].orEmpty()))
    }

    fun makePurchase(
        activity: Activity,
        product: AdaptyPaywallProduct,
        subscriptionUpdateParams: AdaptySubscriptionUpdateParameters?,
        callback: (AdaptyResult<AdaptyProfile?>) -> Unit,
    ) {
        callback(
            notActivated()
                ?: AdaptyResult.Error(AdaptyError("Billing unavailable: ${product.vendorProductId} was not purchased")),
        )
    }

    fun restorePurchases(callback: (AdaptyResult<AdaptyProfile>) -> Unit) {
        callback(notActivated() ?: AdaptyResult.Success(profile))
    }

    private fun notActivated(): AdaptyResult.Error? =
        if (appKey == null) AdaptyResult.Error(AdaptyError("Adapty is not activated")) else null
}
