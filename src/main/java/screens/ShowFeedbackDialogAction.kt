package screens

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment
import dialogs.FeedbackDialog
import kotlin.jvm.internal.Lambda

internal class ShowFeedbackDialogAction(private val fragment: DesignFragment) : Lambda<Unit>(0), () -> Unit {
    /**
     * A new FeedbackDialog is shown on each call, under the tag "feedback_dialog".
     */
    override fun invoke() {
        FeedbackDialog().show(fragment.childFragmentManager, "feedback_dialog")
    }
}
