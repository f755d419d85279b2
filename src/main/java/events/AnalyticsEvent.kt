package events

/** The analytics event under this package's name (one class: analytics.AnalyticsEvent). */
typealias AnalyticsEvent = analytics.AnalyticsEvent

typealias EventParam = analytics.EventParam
