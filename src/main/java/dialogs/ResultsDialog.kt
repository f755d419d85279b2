/*
 * Asks a yes-or-no question and keeps two callbacks, yesFunction and noFunction, as public fields.
 * onViewCreated styles the window and builds the binding from the root, the title and two buttons.
 * It then gives the no button a DialogClickListener and the yes button a ClickHandler, each built
 * from this dialog and a number, so they can reach the callbacks and the activity-scoped
 * viewModel.
 */
package dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.background.ClickHandler
import app.background.DialogClickListener
import app.binding.ResultsDialogBinding
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel

class ResultsDialog(
    val yesFunction: () -> Unit,
    val noFunction: () -> Unit
) :
    DialogFragment(R.layout.dialog_results) {

    /**
     * The fragment manager re-creates a shown dialog through this one. The callbacks are gone
     * then, so yes and no only close it.
     */
    constructor() : this({}, {})

    private var binding: ResultsDialogBinding? = null
    val viewModel by activityViewModels<AnalyticsViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // Full width with content height; the transparent background leaves the layout's own look
        // in place.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(android.R.style.Animation_Dialog)
        }

        // A missing view fails the same way generated view binding does
        val noButton: Button = view.findViewById<Button>(R.id.no_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.no_button))
        val titleText: TextView = view.findViewById<TextView>(R.id.textView8)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView8))
        val yesButton: Button = view.findViewById<Button>(R.id.yes_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.yes_button))

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        binding = ResultsDialogBinding(
            view as ConstraintLayout,
            noButton,
            titleText,
            yesButton
        )


        // noButton is the same view the binding holds, so wiring it directly is equivalent to
        // going through binding.
        noButton.setOnClickListener(DialogClickListener(this, 3))
        binding!!.yesButton.setOnClickListener(ClickHandler(this, 1))

    }
}
