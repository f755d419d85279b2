package paywall2

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallViewModel

class RestorePurchaseAction(private val model: NewPaywallViewModel) {

    /**
     * Hands the restore straight to the view model's repository.
     */
    suspend operator fun invoke() {
        model.subscriptionRepository.restore()
    }
}
