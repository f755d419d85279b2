/*
 * Provides a base bottom-sheet dialog fragment that wraps a subclass's content view in a shared
 * frame with a title and close button, and offers camera and gallery image picking. Subclasses
 * supply the title resource and content view, and override only the image callbacks they need.
 * Each pick first checks permissions. If any are missing, it requests them through a launcher
 * whose callback continues to the camera or the content picker only when all were granted. The
 * camera path keeps the target URI in tempImageUri so the capture callback can hand the same URI
 * back. BottomSheetShowListener applies sizing and collapse behavior later, reading this
 * fragment's flags.
 */
package app.background

import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import app.binding.BaseBottomSheetBinding
import com.canhub.cropper.CropImageContract
import app.pager.SdkUtils
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * skipCollapsed and fullScreen are read when the dialog is shown, and viewAlpha is applied to the
 * whole sheet root in onCreateView.
 */
abstract class BaseBottomSheetFragment(
    val skipCollapsed: Boolean = true,
    val fullScreen: Boolean = false,
    val viewAlpha: Float = 1.0f
) : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL
    }

    /**
     * Set in onCreateView. BottomSheetShowListener reads its root height when the dialog shows,
     * which relies on onCreateView having run first.
     */
    lateinit var sheetBinding: BaseBottomSheetBinding
    /**
     * Carries the camera output URI from launchCamera to the TakePicture result; it is Uri.EMPTY
     * until the first capture is started.
     */
    var tempImageUri: Uri = Uri.EMPTY
    private lateinit var dialog: BottomSheetDialog

    /**
     * Every launcher is registered as a field initializer because the Activity Result API requires
     * registration before the fragment is started.
     */
    private val storagePermissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            var granted = true
            // granted ends false if any requested permission came back denied; an empty result map
            // leaves it true.
            result.forEach { entry ->
                if (!entry.value) {
                    granted = false
                    return@forEach
                }
            }
            // If a permission is denied, the flow ends silently with no picker and no callback.
            if (granted) pickImageLauncher.launch("image/*")
        }

    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { result: Uri? ->
            result?.let { onGalleryImagePicked(it) }
        }

    private val cameraPermissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            var granted = true
            result.forEach { entry ->
                if (!entry.value) {
                    granted = false
                    return@forEach
                }
            }
            // Re-enters launchCamera, which checks permissions again and then creates the output
            // file.
            if (granted) launchCamera()
        }

    /**
     * TakePicture reports only success, so both branches pass the URI prepared in launchCamera,
     * where the photo was written.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { saved: Boolean ->
        if (saved) onCameraImageCaptured(tempImageUri)
        else onImageSaveFailed(tempImageUri)
    }

    private val cropImageLauncher = registerForActivityResult(
        CropImageContract()
    ) {

    }

    abstract fun getTitleRes(): Int
    abstract fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog reads theme to build the dialog.
        setStyle(DEFAULT_STYLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The shared frame is inflated without a parent, and the subclass content is added inside
        // its parentLayout.
        sheetBinding = BaseBottomSheetBinding.inflate(layoutInflater, null, false)
        sheetBinding.parentLayout.addView(onCreateContentView(inflater, container))
        sheetBinding.root.alpha = viewAlpha
        // Full screen lets the scroll view fill the sheet. Otherwise it wraps its content, and the
        // resulting root height becomes the peek height in BottomSheetShowListener.
        if (fullScreen) {
            sheetBinding.scrollView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            sheetBinding.scrollView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        sheetBinding.closeButton.setOnClickListener {
            dismiss()

        }
        sheetBinding.titleTv.text = getString(getTitleRes())
        return sheetBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = BottomSheetDialog(
            context!!,
            theme
        )
        // A transparent window background means only the themed sheet itself is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Collapse and height settings are applied on show, once the sheet container exists.
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    fun launchCamera() {
        if (!SdkUtils.CAMERA_PERMISSIONS.all {
                ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
            }) {
            cameraPermissionsLauncher.launch(SdkUtils.CAMERA_PERMISSIONS)
        } else {
            try {
                // A timestamp prefix plus createTempFile's generated suffix gives a unique file in
                // the app's external Pictures directory.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                val photoFile = File.createTempFile(
                    "JPEG_${timeStamp}_",
                    ".jpg",
                    storageDir
                )
                // FileProvider turns the file into a content URI the camera app can write to. It
                // is stored before launch so the result callback can use it.
                tempImageUri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.valtelor.eraser.photo.cut.remove.bg.provider",
                    photoFile
                )
                takePictureLauncher.launch(tempImageUri)
            } catch (e: Exception) {
                Toast.makeText(requireContext(), e.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun launchGallery() {
        if (!SdkUtils.STORAGE_PERMISSIONS.all {
                ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
            })
            storagePermissionsLauncher.launch(SdkUtils.STORAGE_PERMISSIONS)
        else pickImageLauncher.launch("image/*")
    }

    /**
     * This and the hooks below are empty defaults that subclasses override as needed.
     */
    open fun onGalleryImagePicked(uri: Uri) {

    }

    open fun onCameraImageCaptured(uri: Uri) {

    }

    open fun onImageSaveFailed(uri: Uri) {

    }
}
