package screens

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment
import kotlin.jvm.internal.Lambda

/**
 * Each native-rating value is handed to showRatingPrompt on the fragment.
 */
internal class ObserveNativeRatingAction(private val fragment: DesignFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.mainViewModel.nativeRating.observe(fragment.viewLifecycleOwner) { state ->
            fragment.showRatingPrompt(state)
        }
    }
}
