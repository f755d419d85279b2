package dialogs

import android.view.View
import com.adapty.models.AdaptyPaywallProduct
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallFragment
import paywall.SubscriptionProduct

/**
 * A plan card of the paywall; kind 1 is the third plan (the other two have their own listeners).
 */
class ClickHandler(
    private val fragment: NewPaywallFragment,
    private val product: AdaptyPaywallProduct,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> fragment.paywallViewModel.onProductClick(v, SubscriptionProduct.ThirdTrial(product))
        }
    }
}
