package screens

import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.MainFragment
import kotlin.jvm.internal.Lambda

internal class OpenLoadingWithPhotoAction(private val fragment: MainFragment) : Lambda<Unit>(1), (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // Same navigation as OpenLoadingWithPickedImageAction; the uri travels as "imageUri".
        fragment.findNavController().navigate(MainToLoadingAction(uri))
    }
}
