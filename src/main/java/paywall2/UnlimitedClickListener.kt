package paywall2

import android.view.View
import com.adapty.models.AdaptyPaywallProduct
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallFragment
import paywall.SubscriptionProduct

/** The card of the unlimited plan: moves the selection to it and shows its price. */
class UnlimitedClickListener(
    private val fragment: NewPaywallFragment,
    private val product: AdaptyPaywallProduct,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.paywallViewModel.onProductClick(view, SubscriptionProduct.ThirdTrial(product))
    }
}
