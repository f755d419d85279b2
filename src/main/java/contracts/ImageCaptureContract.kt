/*
 * Launches the system camera to write a photo into a caller-supplied Uri, and reports that Uri
 * back on success.
 */
package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/** Takes a photo into the given (FileProvider) Uri; the result is that Uri, or null if cancelled. */
class ImageCaptureContract : ActivityResultContract<Uri, Uri?>() {
    private var output: Uri? = null

    override fun createIntent(context: Context, input: Uri): Intent {
        // Remembered here because the camera writes to this Uri and parseResult ignores the
        // returned intent.
        output = input
        // The read and write grants let the camera app open the caller's Uri.
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, input)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) output else null
}
