// Stand-in for the Lokalise Android SDK's context wrapper (not served by Maven Central): hands the
// context on, so resources and strings are the app's own.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper

class LokaliseContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        @JvmStatic
        fun wrap(context: Context): Context = LokaliseContextWrapper(context)
    }
}
