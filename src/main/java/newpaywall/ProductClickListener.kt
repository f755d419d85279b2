/*
 * Each click launches a PurchaseMadeAction for the fixed product in the view model's scope, so the
 * purchase continues after the click returns and is cancelled when the view model is cleared.
 */
package newpaywall

import android.view.View
import androidx.lifecycle.viewModelScope
import com.adapty.models.AdaptyPaywallProduct
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallFragment
import kotlinx.coroutines.launch

/**
 * The subscribe button: buys the plan whose price is shown, in the paywall view model's scope.
 */
class ProductClickListener(
    private val fragment: NewPaywallFragment,
    private val product: AdaptyPaywallProduct,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val model = fragment.paywallViewModel
        model.viewModelScope.launch(block = PurchaseMadeAction(model, product))
    }
}
