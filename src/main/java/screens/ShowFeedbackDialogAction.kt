/*
 * Opens the feedback dialog from the design fragment; because it lives in the child fragment
 * manager, it goes away with the fragment.
 */
package screens

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment
import dialogs.FeedbackDialog

internal class ShowFeedbackDialogAction(private val fragment: DesignFragment) : () -> Unit {
    /**
     * A new FeedbackDialog is shown on each call, under the tag "feedback_dialog".
     */
    override fun invoke() {
        FeedbackDialog().show(fragment.childFragmentManager, "feedback_dialog")
    }
}
