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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
                assertEquals(4, fragment.onboardingAdapter.itemCount)
                repeat(3) { page ->
                    assertEquals(page, fragment.binding.sliderPager.currentItem)
                    fragment.binding.itemContainer.performClick()
                    idle()
                }
                assertEquals(3, fragment.binding.sliderPager.currentItem)
                assertTrue(fragment.isLastPage)
                assertEquals("SUBSCRIBE NOW", fragment.binding.titleText.text.toString())
                awaitEvent(activity, "clickOnboardingNext")

                fragment.binding.continueWithBasicTv.performClick()
                idle()
                assertEquals(R.id.mainFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
            }
        }
    }

    // J2: the subtitle on page 4 opens the trial paywall.
    @Test
    fun subtitleOnTheLastPageOpensTheTrialPaywall() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            idle()
            scenario.onActivity { activity ->
                val fragment = activity.onboarding()
                fragment.binding.sliderPager.setCurrentItem(3, false)
                idle()
                fragment.binding.subtitleText.performClick()
                idle()
                assertEquals(
                    R.id.trialPaywallFragment,
                    activity.findNavController(R.id.nav_host_fragment).currentDestination?.id,
                )
            }
        }
    }

    // J2: the last page describes the onboarding offer with its trial and price.
    @Test
    fun lastPageDescribesTheTrialOffer() {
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
                assertEquals("Try 3 day free, then USD 4.99 / week", fragment.binding.productDescription.text.toString())
            }
        }
    }
}
