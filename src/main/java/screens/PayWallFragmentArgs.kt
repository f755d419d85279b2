/*
 * Holds the paywall screen's navigation arguments: a required from string and an optional
 * closeOnCancel flag. fromBundle rebuilds them from a Bundle and checks that from is present and
 * non-null. equals and hashCode both use the two fields, so equal args hash alike.
 */
package screens

import android.os.Bundle
import androidx.navigation.NavArgs

class PayWallFragmentArgs(
    val from: String,
    val closeOnCancel: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayWallFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = PayWallFragmentArgs::class.java.classLoader
            // An absent key fails here. A key present with a null value fails at the getString
            // check below.
            if (!bundle.containsKey("from")) {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            val from = bundle.getString("from")
                ?: throw IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.")
            // When closeOnCancel is absent, it defaults to false.
            val closeOnCancel = if (bundle.containsKey("closeOnCancel")) bundle.getBoolean("closeOnCancel") else false
            return PayWallFragmentArgs(from, closeOnCancel)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayWallFragmentArgs) return false
        if (from != other.from) return false
        if (closeOnCancel != other.closeOnCancel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = from.hashCode()
        // For from "x" with closeOnCancel true, the hash is 31 * 120 + 1 = 3721.
        result = 31 * result + (if (closeOnCancel) 1 else 0)
        return result
    }

    override fun toString(): String = "PayWallFragmentArgs(from=$from, closeOnCancel=$closeOnCancel)"
}
