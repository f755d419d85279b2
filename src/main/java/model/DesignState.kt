package model

/**
 * The rating prompt flags of remote config, in the order of their keys: resultRatingRemoteConfig
 * (the results dialog's yes may lead to rating), bgRemovedRatingRemoteConfig (ask for a rating
 * straight after the cut-out) and preShareRatingConfigAndroid (show the results dialog first).
 */
data class DesignState(
    val isReady: Boolean,
    val rated: Boolean,
    val dismissed: Boolean,
)
