package threading

/** The view models' name for the app's dispatcher provider (one class: utility.UtilityProvider). */
typealias DispatcherProvider = utility.UtilityProvider
