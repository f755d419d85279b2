/*
 * Registers an observer for the native-rating value, bound to the fragment's view lifecycle;
 * observers added earlier are left in place.
 */
package screens

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment

/**
 * Each native-rating value is handed to showRatingPrompt on the fragment.
 */
internal class ObserveNativeRatingAction(private val fragment: DesignFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainViewModel.nativeRating.observe(fragment.viewLifecycleOwner) { useNativeReview ->
            fragment.showRatingPrompt(useNativeReview)
        }
    }
}
