/*
 * Publishes remote config results through three LiveData holders, each handed out read-only by its
 * getter, which returns the same holder on every call. The holders start with no value, so
 * observers see nothing until fetch() completes and the callback sets them.
 */
package app.adapters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import model.DesignState
import model.RemoteConfig

/**
 * fetch() fetches and activates remote config; DispatchingCallback (type 0) then publishes the
 * rating flags, the launch config and the native-rating flag.
 */
class RemoteConfigRepositoryImpl(
    @JvmField val remoteConfig: FirebaseRemoteConfig,
) : RemoteConfigRepository {

    @JvmField
    val ratingState = MutableLiveData<DesignState?>()

    @JvmField
    val launchConfig = MutableLiveData<RemoteConfig?>()

    @JvmField
    val showNativeRating = MutableLiveData<Boolean?>()

    override fun fetch() {
        // The cast is unchecked: the callback object is passed as the listener type that
        // fetchAndActivate() expects.
        @Suppress("UNCHECKED_CAST")
        remoteConfig.fetchAndActivate().addOnCompleteListener(DispatchingCallback(this, 0) as OnCompleteListener<Boolean>)
    }

    override fun remoteConfig(): LiveData<RemoteConfig?> = launchConfig

    override fun featureFlags(): LiveData<DesignState?> = ratingState

    override fun nativeRating(): LiveData<Boolean?> = showNativeRating
}
