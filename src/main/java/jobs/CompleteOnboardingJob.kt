/*
 * Suspend function object run with a coroutine scope; it buys the product of the view model's
 * current offer and does nothing while that offer is still null.
 */
package jobs

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding.OnBoardingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The next button on the last onboarding page: buys the onboarding offer (the trial). The screen
 * moves on once the repository reports the subscription.
 */
class CompleteOnboardingJob(private val model: OnBoardingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val offer = model.offer.value ?: return
        model.subscriptionRepository.purchase(offer.product, null)
    }
}
