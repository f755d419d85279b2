/*
 * Suspending action that restores purchases through the view model's subscription repository; the
 * scope-taking overload forwards to the no-argument one.
 */
package newpaywall

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallViewModel
import kotlinx.coroutines.CoroutineScope

class RestorePurchaseAction(private val model: NewPaywallViewModel) : suspend (CoroutineScope) -> Unit {

    suspend operator fun invoke() {
        model.subscriptionRepository.restore()
    }

    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
