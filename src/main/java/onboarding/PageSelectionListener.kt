/*
 * Turns a selected page index into an onboarding step, storing both on the fragment's view model.
 */
package onboarding

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding.OnBoardingFragment

class PageSelectionListener(private val fragment: OnBoardingFragment) : (Int) -> Unit {

    override fun invoke(index: Int) {
        val viewModel = fragment.viewModel

        // Reselecting the current page changes nothing.
        if (viewModel.pageIndex.value == index) return

        // Index 1 gives SECOND and 2 gives THIRD; 0, negatives and values above 2 fall back to
        // FIRST.
        viewModel.step.value = when (index) {
            1 -> OnboardingStep.SECOND
            2 -> OnboardingStep.THIRD
            else -> OnboardingStep.FIRST
        }

        viewModel.pageIndex.value = index
    }
}
