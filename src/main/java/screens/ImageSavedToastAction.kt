/*
 * Confirms a finished save with a short toast; the fragment must be attached, because
 * requireContext throws otherwise.
 */
package screens

import android.net.Uri
import android.widget.Toast
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.ExportFragment

internal class ImageSavedToastAction(private val fragment: ExportFragment) : (Uri) -> Unit {
    /**
     * The saved uri is unused; the toast is only a short confirmation.
     */
    override fun invoke(uri: Uri) {
        Toast.makeText(fragment.requireContext(), "Image saved!!", Toast.LENGTH_SHORT).show()
    }
}
