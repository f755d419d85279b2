/*
 * Shows a dialog with a title, a cancel button and a discard button. onViewCreated finds the three
 * views and wraps them with the root in a DiscardDialogBinding. It then sizes and styles the
 * dialog window and gives each button a listener built from this dialog and a number. The
 * listeners receive the dialog itself, so they can reach its public viewModel, which is scoped to
 * the host activity and shared with it.
 */
package dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.background.ExportPayWallClickListener
import app.background.MultiActionClickListener
import app.binding.DiscardDialogBinding
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class DiscardDialog: DialogFragment(R.layout.dialog_discard){

    /**
     * Null until onViewCreated assigns it; the !! reads below all come after that assignment.
     */
    private var binding: DiscardDialogBinding? = null
    val viewModel by activityViewModels<AnalyticsViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing view fails the same way generated view binding does
        val cancelButton: Button = view.findViewById<Button>(R.id.cancel_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cancel_button))
        val discardButton: Button = view.findViewById<Button>(R.id.discard_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.discard_button))
        val title:TextView = view.findViewById<TextView>(R.id.textView8)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView8))

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        binding = DiscardDialogBinding(
            view as ConstraintLayout,
            cancelButton,
            discardButton,
            title
        )

        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(android.R.style.Animation_Dialog)
        }

        binding!!.cancelButton.setOnClickListener(ExportPayWallClickListener(this, 2))
        binding!!.discardButton.setOnClickListener(MultiActionClickListener(this, 3))
    }
}
