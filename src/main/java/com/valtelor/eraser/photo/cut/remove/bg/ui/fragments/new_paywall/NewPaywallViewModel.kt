/*
 * Keeps paywall screen state: products and a boolean flag come from the injected
 * SubscriptionPaywallState, and clicks holds the latest view-product pair.
 */
package com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall

import android.view.View
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import paywall.SubscriptionPaywallState
import paywall.SubscriptionProduct

class NewPaywallViewModel(
    val subscriptionRepository: SubscriptionPaywallState
) : ViewModel() {
    private val clickedProduct: MutableStateFlow<Pair<View?, SubscriptionProduct?>?> = MutableStateFlow(null)
    val clicks: StateFlow<Pair<View?, SubscriptionProduct?>?> = clickedProduct.asStateFlow()
    val products: StateFlow<List<SubscriptionProduct>> = subscriptionRepository.getProducts().asStateFlow()
    val isSubscribed: StateFlow<Boolean> = subscriptionRepository.isLoading().asStateFlow()

    fun onProductClick(view: View?, product: SubscriptionProduct?) {
        // StateFlow skips values equal to the current one, so clicking the same view and product
        // again emits nothing.
        clickedProduct.value = view to product
    }
}
