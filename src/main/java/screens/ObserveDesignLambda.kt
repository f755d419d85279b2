package screens

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment
import kotlin.jvm.internal.Lambda

/**
 * Each designState value delivered through e is handed to renderState on the fragment.
 */
internal class ObserveDesignLambda(private val fragment: DesignFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.mainViewModel.designState.observe(fragment.viewLifecycleOwner) { state ->
            fragment.renderState(state)
        }
    }
}
