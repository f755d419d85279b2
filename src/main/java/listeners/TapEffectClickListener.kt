package listeners

/** The export screen's clipboard button listener: ClickHandler's copy-to-clipboard kind (one class). */
typealias TapEffectClickListener = app.background.ClickHandler
