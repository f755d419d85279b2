package analytics

import events.AnalyticsEvent

/**
 * DualAnalyticsTracker implements this by forwarding each event to several backends.
 */
interface EventTracker {
    fun track(event: AnalyticsEvent)
}
