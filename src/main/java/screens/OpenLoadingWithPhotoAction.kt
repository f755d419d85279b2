/*
 * Navigates from the main screen to the loading screen and carries the given photo uri along.
 */
package screens

import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.MainFragment

internal class OpenLoadingWithPhotoAction(private val fragment: MainFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // Same navigation as OpenLoadingWithPickedImageAction; the uri travels as "imageUri".
        fragment.findNavController().navigate(MainToLoadingAction(uri))
    }
}
