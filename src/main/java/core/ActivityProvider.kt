package core

import android.app.Activity

/**
 * Gives the billing repositories the activity a purchase runs in (the Application implements it;
 * DI case 7). The repositories' "dispatchers.AppDispatchers" parameter is this type.
 */
interface ActivityProvider {
    fun currentActivity(): Activity?
}
