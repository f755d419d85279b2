/*
 * Logs analytics events off the main thread: each click method builds an AnalyticsEvent tagged
 * with screen_name "design" and passes it to logEvent.
 */
package com.valtelor.eraser.photo.cut.remove.bg.data.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.EventParam
import kotlinx.coroutines.launch
import threading.DispatcherProvider
import analytics.EventTracker

class AnalyticsViewModel(
    private val analytics: EventTracker,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Returns at once; tracking runs on the io dispatcher and is skipped if viewModelScope is
     * cancelled before the coroutine starts.
     */
    fun logEvent(event: AnalyticsEvent) {
        viewModelScope.launch(dispatchers.io) {
            analytics.track(event)
        }
    }

    fun designBackgroundClicked() {
        logEvent(AnalyticsEvent("clickChangeBackground", listOf(EventParam("screen_name", "design"))))
    }

    fun designChangePhotoClicked() {
        logEvent(AnalyticsEvent("clickChangePhoto", listOf(EventParam("screen_name", "design"))))
    }
}
