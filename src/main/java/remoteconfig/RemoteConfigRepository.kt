package remoteconfig

/** The remote config repository under MainViewModel's name (one class: app.adapters.RemoteConfigRepository). */
typealias RemoteConfigRepository = app.adapters.RemoteConfigRepository
