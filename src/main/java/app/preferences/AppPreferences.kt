/*
 * Opens the private app_preferences shared preferences file at construction and exposes it for
 * reading and editing.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

/** The app's own preferences (for example ratedApp, set once the user went to rate the app). */
class AppPreferences(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
}
