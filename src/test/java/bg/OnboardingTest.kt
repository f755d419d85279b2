/*
 * Robolectric tests of the onboarding screen, covering paging, the trial paywall opened from the
 * last page, and purchase and subscription from that page. Each test launches the main activity,
 * finds the onboarding fragment shown first, drives its views and idles the main looper after
 * every action so that clicks, navigation and posted work finish before the asserts.
 */
package bg

import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyProductSubscriptionPeriod
import com.google.firebase.analytics.FirebaseAnalytics
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.ui.activities.MainActivity
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding.OnBoardingFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * Runs every task queued on the paused main looper, including the tasks posted by the previous
     * click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The nav host's primary navigation fragment is the visible destination, and the cast fails if
     * that is not onboarding.
     */
    private fun MainActivity.onboarding() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as OnBoardingFragment

    // J2: next moves one page on and logs the click; the last page shows the subscribe label and
    // continue-with-basic, which goes to the main screen.
    @Test
    fun nextPagesThroughToTheSubscribePageAndBasicGoesHome() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            idle()
            scenario.onActivity { activity ->
                val fragment = activity.onboarding()
                // There are four pages, indexed 0 to 3.
                assertEquals(4, fragment.onboardingAdapter.itemCount)
                // Three clicks walk through pages 0, 1 and 2 and land on 3, and the index is
                // checked before each click.
                repeat(3) { page ->
                    assertEquals(page, fragment.binding.sliderPager.currentItem)
                    fragment.binding.itemContainer.performClick()
                    idle()
                }
                assertEquals(3, fragment.binding.sliderPager.currentItem)
                assertTrue(fragment.isLastPage)
                assertEquals("SUBSCRIBE NOW", fragment.binding.buttonTv.text.toString())
                // Waits for the click event instead of reading the list once, since the event may
                // be recorded later.
                awaitEvent(activity, "clickOnboardingNext")

                fragment.binding.continueWithBasicTv.performClick()
                idle()
                assertEquals(R.id.mainFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
            }
        }
    }

    // J2: the subtitle on page 4 opens the trial paywall; coming back, the pager and its lit dot are on page 4.
    @Test
    fun subtitleOnTheLastPageOpensTheTrialPaywall() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            idle()
            scenario.onActivity { activity ->
                val fragment = activity.onboarding()
                // Jumps straight to the last page without a smooth-scroll animation.
                fragment.binding.sliderPager.setCurrentItem(3, false)
                idle()
                fragment.binding.subtitleText.performClick()
                idle()
                val nav = activity.findNavController(R.id.nav_host_fragment)
                assertEquals(R.id.trialPaywallFragment, nav.currentDestination?.id)
                activity.findViewById<View>(R.id.close_button).performClick()
                idle()
                // Looked up again after the return instead of reusing the earlier reference, so
                // the asserts read the fragment that is shown now.
                val back = activity.onboarding()
                assertEquals(3, back.binding.sliderPager.currentItem)
                // For the dot alphas, the lit dot is 1 and the others are 0.4, compared with a
                // tolerance of 0.001.
                assertArrayEquals(floatArrayOf(0.4f, 0.4f, 0.4f, 1f), FloatArray(4) { back.binding.pageIndicator.getChildAt(it).alpha }, 0.001f)
            }
        }
    }

    // J2: the last page describes the onboarding offer with its trial and price; subscribe tries to buy it;
    // once subscribed, onboarding goes to the main screen.
    @Test
    fun lastPageDescribesTheTrialOffer() {
        // Registered before the activity launches: one product, billed weekly at 4.99 USD, with a
        // three-day trial period.
        Adapty.registerPaywallProducts(
            "androidOnboardingSubscriptionPaywall",
            listOf(
                AdaptyPaywallProduct(
                    "trials_oneweek", BigDecimal("4.99"), "USD", "$4.99", "1 week",
                    AdaptyProductSubscriptionPeriod(AdaptyPeriodUnit.WEEK, 1),
                    AdaptyProductSubscriptionPeriod(AdaptyPeriodUnit.DAY, 3),
                ),
            ),
        )
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            idle()
            scenario.onActivity { activity ->
                val fragment = activity.onboarding()
                fragment.binding.sliderPager.setCurrentItem(3, false)
                idle()
                // The description combines the trial (3, DAY), the currency code, the price and
                // the billing unit, giving 3 day, USD 4.99 and week.
                assertEquals("Try 3 day free, then USD 4.99 / week", fragment.binding.productDescription.text.toString())
                // SUBSCRIBE NOW buys the offer, which the billing stand-in never completes
                ShadowLog.clear()
                fragment.binding.itemContainer.performClick()
                idle()
                // ShadowLog was cleared before the click and single() fails on zero entries or on
                // several, so exactly one purchase error must be logged.
                val failure = ShadowLog.getLogsForTag("subscription_error").single().msg
                assertEquals("Billing unavailable: trials_oneweek was not purchased", failure)
                // The failed purchase leaves the flag false and the screen where it was.
                assertFalse(fragment.viewModel.isSubscribed.value)
                assertEquals(R.id.onBoardingFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)

                // once subscribed it goes to the main screen, once: a crash in a collector reaches the thread's handler
                val crashes = mutableListOf<Throwable>()
                // The original handler is saved here and restored in finally, so later tests keep
                // the normal crash behaviour.
                val handler = Thread.currentThread().uncaughtExceptionHandler
                Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
                try {
                    // Turning premium on drives the subscribed flow; it is switched off again even
                    // if idling throws, so the access level does not leak into other tests.
                    Adapty.setAccessLevelForTest("premium", true)
                    idle()
                } finally {
                    Adapty.setAccessLevelForTest("premium", false)
                    Thread.currentThread().uncaughtExceptionHandler = handler
                }
                // Compared with an empty list, so any caught crash is printed in the failure
                // message.
                assertEquals(emptyList<Throwable>(), crashes)
                assertEquals(R.id.mainFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
            }
        }
    }
}
