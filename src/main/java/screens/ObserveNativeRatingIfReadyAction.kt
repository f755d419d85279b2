/*
 * Installs the native-rating observer only when the captured state is ready; otherwise invoking it
 * does nothing.
 */
package screens

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment
import model.DesignState

internal class ObserveNativeRatingIfReadyAction(
    private val state: DesignState,
    private val fragment: DesignFragment,
) : () -> Unit {
    /**
     * Readiness is checked on the state captured at construction, not on the latest state.
     */
    override fun invoke() {
        if (state.isReady) {
            // One observer per view: an earlier dismissal's observer is replaced, not doubled.
            fragment.mainViewModel.nativeRating.removeObservers(fragment.viewLifecycleOwner)
            // The observer is bound to the view lifecycle, so it is removed automatically when the
            // view is destroyed.
            fragment.mainViewModel.nativeRating.observe(fragment.viewLifecycleOwner) { useNativeReview ->
                fragment.showRatingPrompt(useNativeReview)
            }
        }
    }
}
