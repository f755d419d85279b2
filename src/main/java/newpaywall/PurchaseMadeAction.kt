/*
 * Runs a purchase of one fixed product as a suspend action that takes a coroutine scope, handing
 * the product to the view model's subscription repository.
 */
package newpaywall

import com.adapty.models.AdaptyPaywallProduct
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallViewModel
import kotlinx.coroutines.CoroutineScope

class PurchaseMadeAction(
    private val model: NewPaywallViewModel,
    private val product: AdaptyPaywallProduct
) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes null as the second purchase argument.
     */
    suspend operator fun invoke() {
        model.subscriptionRepository.purchase(product, null)
    }

    /**
     * The scope is ignored; this override only forwards to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
