/*
 * Copies an image uri to the system clipboard as a clip, then confirms with a short toast.
 */
package screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.ExportFragment

internal class CopyImageToClipboardAction(private val fragment: ExportFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // The resolver lets ClipData read the MIME type of the uri; the clip label is "Image".
        val clip = ClipData.newUri(fragment.requireActivity().contentResolver, "Image", uri)
        // Both this call and the one above need the fragment to be attached, because
        // requireActivity throws otherwise.
        val clipboard = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces whatever primary clip was on the clipboard before.
        clipboard.setPrimaryClip(clip)
        Toast.makeText(fragment.requireContext(), "Image copied!!", Toast.LENGTH_SHORT).show()
    }
}
