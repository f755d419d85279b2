/*
 * Navigation arguments for the loading screen, made of one required, non-null image uri that is
 * read back from the fragment's argument bundle.
 */
package screens

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavArgs

data class LoadingFragmentArgs(
    val imageUri: Uri,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoadingFragmentArgs {
            // Set before reading, so that the Parcelable uri is unmarshalled with this app's class
            // loader.
            bundle.classLoader = LoadingFragmentArgs::class.java.classLoader
            // A missing key and a key that holds null fail with different messages.
            if (!bundle.containsKey("imageUri")) {
                throw IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val imageUri = bundle.getParcelable<Uri>("imageUri")
                ?: throw IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.")
            return LoadingFragmentArgs(imageUri)
        }
    }
}
