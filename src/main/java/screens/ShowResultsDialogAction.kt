/*
 * Shows the results dialog on the design fragment; yesFunction gets the ready-gated rating
 * observer and noFunction gets the feedback dialog.
 */
package screens

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.DesignFragment
import dialogs.ResultsDialog
import model.DesignState

internal class ShowResultsDialogAction(
    private val fragment: DesignFragment,
    private val state: DesignState,
) : () -> Unit {
    /**
     * Dismissing re-renders only when the captured state is ready; "try again" opens the feedback
     * dialog.
     */
    override fun invoke() {
        // An exception while showing the dialog is caught here and not rethrown.
        try {
            // Both actions capture the same fragment, and the yes action also captures this state
            // rather than a later one.
            ResultsDialog(
                yesFunction = ObserveNativeRatingIfReadyAction(state, fragment),
                noFunction = ShowFeedbackDialogAction(fragment),
            ).show(fragment.childFragmentManager, "results_dialog")
        } catch (_: Exception) {
        }
    }
}
