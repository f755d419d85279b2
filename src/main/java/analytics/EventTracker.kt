package analytics

/**
 * DualAnalyticsTracker implements this by forwarding each event to several backends.
 */
interface EventTracker {
    fun track(event: AnalyticsEvent)

    /** The onboarding next button was tapped on the page at [position]. */
    fun logOnboardClickButton(position: Int) {
        track(AnalyticsEvent("clickOnboardingNext", listOf(EventParam("page", position))))
    }
}
