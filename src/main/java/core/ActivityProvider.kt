/*
 * Declares one query for the foreground activity; implementations may answer null.
 */
package core

import android.app.Activity

/**
 * Gives the billing repositories the activity a purchase runs in (the Application implements it,
 * AppComponentImpl provides it).
 */
interface ActivityProvider {
    fun currentActivity(): Activity?
}
