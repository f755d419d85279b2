/*
 * Callers start loading with fetch() and observe the three LiveData streams for the outcome.
 */
package app.adapters

import androidx.lifecycle.LiveData
import model.DesignState
import model.RemoteConfig

interface RemoteConfigRepository {
    fun fetch()
    fun remoteConfig(): LiveData<RemoteConfig?>
    fun featureFlags(): LiveData<DesignState?>
    fun nativeRating(): LiveData<Boolean?>
}
