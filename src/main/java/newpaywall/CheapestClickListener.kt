/*
 * Forwards each click, with the tapped view and the fixed product wrapped as
 * SubscriptionProduct.OneWeekTrial, to the paywall view model's onProductClick; no purchase
 * happens here.
 */
package newpaywall

import android.view.View
import com.adapty.models.AdaptyPaywallProduct
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallFragment
import paywall.SubscriptionProduct

/** A tap on the first plan card selects its plan. */
class CheapestClickListener(
    private val fragment: NewPaywallFragment,
    private val product: AdaptyPaywallProduct,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.paywallViewModel.onProductClick(v, SubscriptionProduct.OneWeekTrial(product))
    }
}
