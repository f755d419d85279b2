/*
 * Asks the user for a feedback reason and logs it. onViewCreated builds the binding, greys out the
 * send button and attaches three listeners. FeedbackRadioListener darkens send once a reason is
 * checked. FeedbackSendClickListener logs a feedbackSent event carrying the checked button's text
 * through the activity-scoped AnalyticsViewModel, then dismisses. Both listener classes read the
 * dialog's public binding, so they work only after onViewCreated has assigned it.
 */
package dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.background.MixedClickListener
import app.binding.FeedbackDialogBinding
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel
import analytics.AnalyticsEvent
import analytics.EventParam
import android.widget.RadioButton

class FeedbackDialog : DialogFragment(R.layout.dialog_feedback) {

    /**
     * Public and nullable so the listener classes below can reach the views; it stays null until
     * onViewCreated runs.
     */
    var binding: FeedbackDialogBinding? = null
    val viewModel by activityViewModels<AnalyticsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A missing view fails the same way generated view binding does
        val cancelButton: Button = view.findViewById<Button>(R.id.cancel_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cancel_button))
        val radioGroup: RadioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioGroup))
        val sendButton: Button = view.findViewById<Button>(R.id.send_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.send_button))
        val titleText: TextView = view.findViewById<TextView>(R.id.textView8)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView8))

        binding = FeedbackDialogBinding(
            view as ConstraintLayout,
            cancelButton,
            radioGroup,
            sendButton,
            titleText
        )

        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(android.R.style.Animation_Dialog)
        }

        // Grey only marks send as inactive: the button stays clickable, and
        // FeedbackSendClickListener ignores taps while nothing is checked.
        binding!!.sendButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))

        binding!!.optionGroup.setOnCheckedChangeListener(
            FeedbackRadioListener(this)
        )

        binding!!.sendButton.setOnClickListener(
            FeedbackSendClickListener(this, view, 0)
        )

        binding!!.cancelButton.setOnClickListener(
            MixedClickListener(this, 1)
        )
    }
}

/** Choosing a reason makes the send button active. */
class FeedbackRadioListener(private val dialog: FeedbackDialog) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // RadioGroup passes -1 when its check is cleared; that case leaves the colour as it is.
        if (checkedId != -1) {
            dialog.binding!!.sendButton.setTextColor(ContextCompat.getColor(dialog.requireContext(), R.color.dark))
        }
    }
}

/**
 * Send: logs the chosen reason and dismisses; with no reason chosen the tap does nothing.
 */
class FeedbackSendClickListener(
    private val dialog: FeedbackDialog,
    private val root: View,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val group = dialog.binding!!.optionGroup
        val checked = group.checkedRadioButtonId
        // -1 means no radio button is checked, so nothing is logged and the dialog stays open.
        if (checked == -1) return
        // The checked id is looked up under the dialog's root view, and the button's displayed
        // text becomes the logged reason, so the value follows whatever label the layout shows.
        val reason = root.findViewById<RadioButton>(checked).text.toString()
        dialog.viewModel.logEvent(AnalyticsEvent("feedbackSent", listOf(EventParam("reason", reason))))
        // Dismissal comes after the event is handed to the view model, so the reason is logged
        // before the dialog goes away.
        dialog.dismiss()
    }
}
