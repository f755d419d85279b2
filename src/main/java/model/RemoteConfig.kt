package model

/**
 * The launch configuration of remote config (the JSON string under launchRemoteConfig).
 */
class RemoteConfig
