/*
 * Shows a bottom sheet where the user picks a crop aspect ratio for the shared design bitmap. Each
 * ratio button writes a CropRatio into the fragment-scoped ResizeViewModel. The single observer
 * reads that value back, configures the crop view's ratio and whether it is locked, and restyles
 * all six options so only the chosen one is highlighted. The buttons never touch the views
 * directly, so the observer is the only place where selection state reaches the screen.
 */
package app.background

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import app.background.ResizeViewModel.CropRatio
import app.binding.ResizeBottomSheetBinding
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel

class ResizeFragment : BaseBottomSheetFragment(false, true) {
    /**
     * Activity-scoped, so the bitmap shown here is the one other fragments of the activity share.
     * resizeViewModel below is scoped to this fragment instead, so a new instance of the sheet
     * starts again from FIT.
     */
    val designViewModel by activityViewModels<DesignFragmentViewModel>()
    val resizeViewModel by viewModels<ResizeViewModel>()
    val analyticsViewModel by activityViewModels<AnalyticsViewModel>()

    /**
     * Null until onViewCreated binds it; every binding!! in the listeners and the observer depends
     * on that having run first.
     */
    var binding: ResizeBottomSheetBinding? = null

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.layout_resize_bottom_sheet, container, false)
    }

    override fun getTitleRes(): Int = R.string.resize

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ResizeBottomSheetBinding.bind(view)
        binding!!.cropImageView.setImageBitmap(designViewModel.bitmap)
        // Must run before the visibility change on the next step so the parent animates that
        // change. A null transition means the default transition is used.
        TransitionManager.beginDelayedTransition(
            requireView().parent as ViewGroup,
            null
        )
        binding!!.cropImageView.visibility = View.VISIBLE
        binding!!.fitButton.setOnClickListener {
            resizeViewModel.mutableMode.value = CropRatio.FIT
        }
        binding!!.sizeSquareButton.setOnClickListener {
            resizeViewModel.mutableMode.value = CropRatio.SQUARE
        }
        binding!!.size916Button.setOnClickListener {
            resizeViewModel.mutableMode.value = CropRatio.SIZE_9_16
        }
        binding!!.size32Button.setOnClickListener {
            resizeViewModel.mutableMode.value = CropRatio.SIZE_3_2
        }
        binding!!.size43Button.setOnClickListener {
            resizeViewModel.mutableMode.value = CropRatio.SIZE_4_3
        }
        binding!!.size45Button.setOnClickListener {
            resizeViewModel.mutableMode.value = CropRatio.SIZE_4_5
        }

        binding!!.cancelButton.setOnClickListener(SheetClickHandler(this, 0))
        binding!!.saveButton.setOnClickListener(ResizeClickHandler(this, 0))

        // LiveData hands its current value to a new observer, so the initial FIT is applied and
        // highlighted as soon as the view exists, not only after a tap.
        resizeViewModel.mode.observe(viewLifecycleOwner) { cropRatio: CropRatio? ->
            // Ratio for each mode; FIT leaves the crop window free
            val (ratioX, ratioY) = when (cropRatio!!) {
                CropRatio.FIT -> 1 to 1
                CropRatio.SQUARE -> 1 to 1
                CropRatio.SIZE_9_16 -> 9 to 16
                CropRatio.SIZE_3_2 -> 3 to 2
                CropRatio.SIZE_4_3 -> 4 to 3
                CropRatio.SIZE_4_5 -> 4 to 5
            }
            binding!!.cropImageView.setAspectRatio(ratioX, ratioY)
            // The fixed flag is set after the ratio and is false only for FIT, so the 1 to 1 given
            // for FIT is not locked while every other mode is.
            binding!!.cropImageView.setFixedAspectRatio(cropRatio != CropRatio.FIT)

            // Each of the six blocks checks one option and styles its button and label. The chosen
            // option gets true and the rest get false. For example, SIZE_3_2 makes the 3:2 border
            // and text yellow and the other five light gray.
            when (cropRatio) {
                CropRatio.FIT -> {
                    applyStroke(binding!!.fitButton, true)
                    applyTextColor(binding!!.fitTv, true)
                }

                else -> {
                    applyStroke(binding!!.fitButton, false)
                    applyTextColor(binding!!.fitTv, false)
                }
            }

            when (cropRatio) {
                CropRatio.SQUARE -> {
                    applyStroke(binding!!.sizeSquareButton, true)
                    applyTextColor(binding!!.squareTv, true)
                }

                else -> {
                    applyStroke(binding!!.sizeSquareButton, false)
                    applyTextColor(binding!!.squareTv, false)
                }
            }

            when (cropRatio) {
                CropRatio.SIZE_9_16 -> {
                    applyStroke(binding!!.size916Button, true)
                    applyTextColor(binding!!.size916Tv, true)
                }

                else -> {
                    applyStroke(binding!!.size916Button, false)
                    applyTextColor(binding!!.size916Tv, false)
                }
            }

            when (cropRatio) {
                CropRatio.SIZE_3_2 -> {
                    applyStroke(binding!!.size32Button, true)
                    applyTextColor(binding!!.size32Tv, true)
                }

                else -> {
                    applyStroke(binding!!.size32Button, false)
                    applyTextColor(binding!!.size32Tv, false)
                }
            }

            when (cropRatio) {
                CropRatio.SIZE_4_3 -> {
                    applyStroke(binding!!.size43Button, true)
                    applyTextColor(binding!!.size43Tv, true)
                }

                else -> {
                    applyStroke(binding!!.size43Button, false)
                    applyTextColor(binding!!.size43Tv, false)
                }
            }

            when (cropRatio) {
                CropRatio.SIZE_4_5 -> {
                    applyStroke(binding!!.size45Button, true)
                    applyTextColor(binding!!.size45Tv, true)
                }

                else -> {
                    applyStroke(binding!!.size45Button, false)
                    applyTextColor(binding!!.size45Tv, false)
                }
            }
        }
    }

    /**
     * Casts the background to GradientDrawable, so a button whose background is another drawable
     * type throws here. The stroke is 2 dp from the system density, truncated to whole pixels; for
     * example, density 2.625 gives 5.25, so 5 px.
     */
    fun applyStroke(view: View, selected: Boolean) {
        val drawable = view.background as GradientDrawable
        drawable.setStroke(
            (2 * Resources.getSystem().displayMetrics.density).toInt(), ContextCompat.getColor(
                requireContext(),
                if (selected) R.color.yellow else R.color.light_gray
            )
        )
    }

    /**
     * Uses the same two colors as applyStroke, so each label matches its button's border.
     */
    fun applyTextColor(view: TextView, selected: Boolean) {
        view.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (selected) R.color.yellow else R.color.light_gray
            )
        )
    }
}
