/*
 * Exposes the subscription paywall's loading flag and its typed product list as mutable flows.
 */
package paywall

import billing.BaseState
import kotlinx.coroutines.flow.MutableStateFlow

interface SubscriptionPaywallState : BaseState {
    fun isLoading(): MutableStateFlow<Boolean>
    fun getProducts(): MutableStateFlow<List<SubscriptionProduct>>
}
