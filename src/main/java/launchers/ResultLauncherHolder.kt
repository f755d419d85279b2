/*
 * Both launchers must be assigned before use: each call dereferences them with !!, and any thrown
 * exception, that one included, goes to onError. Success fires only for a non-null result, so a
 * cancelled pick or capture calls neither callback.
 */
package launchers

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import results.ResultLauncher
import java.io.File

/**
 * The home screen's two launchers: pick an image from the gallery, or take a photo with the
 * camera into a file shared through the app's FileProvider.
 */
class ResultLauncherHolder {
    var pickLauncher: ResultLauncher<String, Uri?>? = null
    var captureLauncher: ResultLauncher<Uri, Uri?>? = null
    private var fragment: Fragment? = null

    fun attach(fragment: Fragment) {
        this.fragment = fragment
    }

    fun pickImage(context: Context, onError: (Exception) -> Unit, onSuccess: (Uri) -> Unit) {
        try {
            pickLauncher!!.launch("image/*") { uri -> if (uri != null) onSuccess(uri) }
        } catch (e: Exception) {
            onError(e)
        }
    }

    fun takePhoto(context: Context, onError: (Exception) -> Unit, onSuccess: (Uri) -> Unit) {
        try {
            // Falls back to the cache directory when getExternalFilesDir returns null.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
            val file = File.createTempFile("JPEG_${System.currentTimeMillis()}_", ".jpg", dir)
            // The authority is the package name plus .provider; getUriForFile throws unless a
            // FileProvider with that authority covers the directory.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            captureLauncher!!.launch(uri) { shot -> if (shot != null) onSuccess(shot) }
        } catch (e: Exception) {
            onError(e)
        }
    }
}
