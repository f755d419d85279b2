/*
 * Shows a rating prompt with five star images, a later button and a rate button. onViewCreated
 * finds nine views, wraps them with the root in a RateUsDialogBinding and sizes and styles the
 * window. It wires the later button to RateLaterClickListener, and both the stars layout and the
 * rate button to ExportPayWallClickListener with the same number, so those two react alike.
 * openMarketApp is public and is not called from this class; it stores a ratedApp flag and opens
 * the store page for the host app.
 */
package dialogs

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.background.ExportPayWallClickListener
import app.binding.RateUsDialogBinding
import app.background.RateLaterClickListener
import app.preferences.AppPreferences
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainViewModel

class RateUsDialog : DialogFragment(R.layout.dialog_rate_us) {

    private var binding: RateUsDialogBinding? = null
    private val viewModel by activityViewModels<MainViewModel>()
    /**
     * Lazy so requireContext runs at first use rather than at construction, when the fragment has
     * no context yet; it still throws IllegalStateException if first used while detached.
     */
    private val preferences by lazy { AppPreferences(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A missing view fails the same way generated view binding does
        val star1: ImageView = view.findViewById<ImageView>(R.id.imageView11)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView11))
        val star2: ImageView = view.findViewById<ImageView>(R.id.imageView12)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView12))
        val star3: ImageView = view.findViewById<ImageView>(R.id.imageView13)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView13))
        val star4: ImageView = view.findViewById<ImageView>(R.id.imageView14)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView14))
        val star5: ImageView = view.findViewById<ImageView>(R.id.imageView15)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView15))
        val laterButton: Button = view.findViewById<Button>(R.id.later_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.later_button))
        val rateButton: Button = view.findViewById<Button>(R.id.rate_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rate_button))
        val contentLayout: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.stars_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.stars_layout))
        val titleText: TextView = view.findViewById<TextView>(R.id.textView8)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView8))

        binding = RateUsDialogBinding(
            view as ConstraintLayout,
            star1,
            star2,
            star3,
            star4,
            star5,
            laterButton,
            rateButton,
            contentLayout,
            titleText
        )

        // dialog is null when the fragment is not shown as a dialog, and the chained ?. then skips
        // the window setup.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(android.R.style.Animation_Dialog)
        }

        binding!!.laterButton.setOnClickListener(RateLaterClickListener(this, 2))
        binding!!.contentLayout.setOnClickListener(ExportPayWallClickListener(this, 3))
        binding!!.rateButton.setOnClickListener(ExportPayWallClickListener(this, 3))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

     fun openMarketApp() {
        // The flag is written before the intent starts, so it is stored even when no store app
        // exists and only the toast appears; apply() saves it in the background.
        preferences.sharedPreferences.edit().putBoolean("ratedApp", true).apply()
        // The market scheme with the host activity's package name targets this app's own store
        // listing.
        val goToMarketIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=${requireActivity().packageName}")
        )
        // startActivity throws ActivityNotFoundException when no installed app handles the market
        // URI; catching it shows a toast instead of crashing.
        try {
            startActivity(goToMarketIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), " unable to find market app", Toast.LENGTH_LONG).show()
        }
    }
}
