package paywall2

import com.adapty.models.AdaptyPaywallProduct
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallViewModel

class PurchaseMadeAction(
    private val model: NewPaywallViewModel,
    private val product: AdaptyPaywallProduct
) {
    /**
     * Passes null as the second purchase argument.
     */
    suspend operator fun invoke() {
        model.subscriptionRepository.purchase(product, null)
    }
}
