package jobs

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding.OnBoardingViewModel
import kotlinx.coroutines.CoroutineScope

/** The last onboarding page's button: buys the onboarding offer; navigation follows isSubscribed. */
class CompleteOnboardingJob(private val model: OnBoardingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.purchaseOffer()
}
