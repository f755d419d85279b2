/*
 * A callback that re-renders the design fragment from the state held by its view model.
 */
package screens

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment

internal class ApplyPreviewAction(private val fragment: DesignFragment) : () -> Unit {
    /**
     * The current state is read when invoked, not when the lambda was created.
     */
    override fun invoke() {
        fragment.renderState(fragment.designViewModel.currentState)
    }
}
