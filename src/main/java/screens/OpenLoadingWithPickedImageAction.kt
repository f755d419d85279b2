/*
 * Navigates from the main screen to the loading screen and carries the picked image uri along.
 */
package screens

import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.MainFragment

internal class OpenLoadingWithPickedImageAction(private val fragment: MainFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // The uri reaches the loading screen as the "imageUri" navigation argument.
        fragment.findNavController().navigate(MainToLoadingAction(uri))
    }
}
