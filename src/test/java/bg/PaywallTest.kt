/*
 * Robolectric tests of the two paywall screens, covering the plan cards, selection, purchase,
 * restore, close and closing once subscribed. Each test registers weekly, monthly and yearly
 * products, launches the main activity, navigates to a paywall and runs its asserts inside
 * onActivity. Premium access is reset afterwards.
 */
package bg

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyProductSubscriptionPeriod
import com.google.firebase.analytics.FirebaseAnalytics
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.math.BigDecimal
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    /**
     * Builds a USD product with a one-unit period whose localised price is the price after a
     * dollar sign; for example, "4.99" gives "$4.99".
     */
    private fun plan(id: String, price: String, unit: AdaptyPeriodUnit, period: String) = AdaptyPaywallProduct(
        id, BigDecimal(price), "USD", "$$price", period, AdaptyProductSubscriptionPeriod(unit, 1),
    )

    /**
     * Runs before each test, so every activity launch sees the same three products.
     */
    @Before
    fun catalogue() {
        Adapty.registerPaywallProducts(
            "androidSubscriptionPaywall",
            listOf(
                plan("trials_oneweek", "4.99", AdaptyPeriodUnit.WEEK, "1 week"),
                plan("trials_oneweek_second", "9.99", AdaptyPeriodUnit.MONTH, "1 month"),
                plan("trials_oneweek_third", "29.99", AdaptyPeriodUnit.YEAR, "1 year"),
            ),
        )
    }

    /**
     * Resets premium after every test, including tests that never turn it on, so no test starts
     * subscribed.
     */
    @After
    fun unpaid() = Adapty.setAccessLevelForTest("premium", false)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles after the launch and again after navigating, so the destination is shown and laid out
     * before block runs.
     */
    private fun open(destination: Int, block: (MainActivity) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            idle()
            scenario.onActivity { it.findNavController(R.id.nav_host_fragment).navigate(destination) }
            idle()
            scenario.onActivity(block)
        }
    }

    private fun MainActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    // J12: the plan cards come from the billing products, each on screen; a tap highlights it and shows its price; subscribe
    // never completes a payment, so the user stays unsubscribed and the error is logged.
    @Test
    fun paywallShowsThePlansAndAPurchaseNeverCompletes() = open(R.id.newPaywallFragment) { activity ->
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cheapest_subscription).visibility)
        assertEquals("1 Week", activity.text(R.id.cheapest_subscription_title))
        assertEquals("$9.99", activity.text(R.id.most_popular_subscription_value))
        assertEquals("1 Year", activity.text(R.id.unlimited_subscription_title))
        // Before any tap, the current price is the monthly 9.99 one.
        assertTrue(activity.text(R.id.current_subscription_price).contains("9.99"))

        // each card is on screen with a width; a tap moves the highlight onto it and shows its price
        val screen = activity.window.decorView.width
        val highlight = activity.findViewById<View>(R.id.selection_view)
        for ((id, price) in listOf(R.id.cheapest_subscription to "4.99", R.id.most_popular_subscription to "9.99", R.id.unlimited_subscription to "29.99")) {
            val card = activity.findViewById<View>(id)
            // getLocationInWindow fills x at index 0 and y at index 1.
            val at = IntArray(2).also { card.getLocationInWindow(it) }
            assertTrue(card.width > 0 && at[0] >= 0 && at[0] + card.width <= screen)
            card.performClick()
            // Advances the paused clock by one second, so any timed move of the highlight has
            // finished before its bounds are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The highlight must end with the same left and right edges as the tapped card.
            assertEquals(listOf(card.left, card.right), listOf(highlight.left, highlight.right))
            assertTrue(activity.text(R.id.current_subscription_price).contains(price))
        }

        // The loop leaves the yearly card selected, so the purchase attempt is for
        // trials_oneweek_third.
        activity.findViewById<View>(R.id.subscribe_now_button).performClick()
        idle()
        assertEquals(R.id.newPaywallFragment, activity.destination())
        // Uses any() rather than single(), since the log is not cleared in this test.
        assertTrue(ShadowLog.getLogsForTag("subscription_error").any { it.msg.contains("trials_oneweek_third") })
        // No trial-start event is logged, because no purchase completed.
        assertFalse(FirebaseAnalytics.getInstance(activity).events.any { it.name == "trialStarted" })
    }

    // J12: restore finds nothing; the paywall stays.
    @Test
    fun restoreFindsNothing() = open(R.id.newPaywallFragment) { activity ->
        activity.findViewById<View>(R.id.restore_tv).performClick()
        idle()
        assertEquals(R.id.newPaywallFragment, activity.destination())
    }

    // J12: close goes back.
    @Test
    fun closeGoesBack() = open(R.id.newPaywallFragment) { activity ->
        activity.findViewById<View>(R.id.close_button).performClick()
        idle()
        // Checks only that the destination changed, not where it went.
        assertNotEquals(R.id.newPaywallFragment, activity.destination())
    }

    // J12: once the profile reports the subscription (only a test can make it), the paywall closes.
    @Test
    fun paywallClosesItselfOnceSubscribed() = open(R.id.newPaywallFragment) { activity ->
        Adapty.setAccessLevelForTest("premium", true)
        idle()
        // Like the close test, this checks only that the paywall left; the after-hook switches
        // premium off again.
        assertNotEquals(R.id.newPaywallFragment, activity.destination())
    }

    // J13: close on the trial paywall logs clickDismissPaywall and goes back (closeOnCancel false).
    @Test
    fun trialPaywallCloseLogsAndGoesBack() = open(R.id.trialPaywallFragment) { activity ->
        clearEvents(activity)
        // Events were cleared just before this, so awaitEvent cannot match an earlier dismissal.
        activity.findViewById<View>(R.id.close_button).performClick()
        idle()
        awaitEvent(activity, "clickDismissPaywall")
        // Going back from the trial paywall lands on onboarding, where the launch started.
        assertEquals(R.id.onBoardingFragment, activity.destination())
    }
}
