/*
 * Navigation action from the main fragment to the loading fragment that carries one image Uri. Its
 * argument Bundle is rebuilt on each read and stores the Uri under "imageUri". Equality and
 * hashing use only imageUri, so two actions with equal Uris are interchangeable.
 */
package screens

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valtelor.eraser.photo.cut.remove.bg.R
import java.io.Serializable

class MainToLoadingAction(
    val imageUri: Uri,
) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_loadingFragment

    /**
     * Parcelable is checked before Serializable, so a type that implements both is stored with
     * putParcelable.
     */
    override val arguments: Bundle
        get() =
            Bundle().apply {
                // The argument type must be storable in a Bundle
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    putParcelable("imageUri", imageUri)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                        // This is thrown only when arguments is read, not when the action is
                        // built.
                        throw UnsupportedOperationException(
                            Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    putSerializable("imageUri", imageUri as Serializable)
                }
            }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainToLoadingAction) return false
        return imageUri == other.imageUri
    }

    override fun hashCode(): Int = imageUri.hashCode()

    /**
     * The text uses the action's generated name rather than the class name.
     */
    override fun toString(): String = "ActionMainFragmentToLoadingFragment(imageUri=$imageUri)"
}
