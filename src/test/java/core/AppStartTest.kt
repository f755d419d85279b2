/*
 * Boots the real Application and MainActivity under Robolectric and checks the start-up wiring.
 * The Hilt component is built once and reused. The Lokalise, logging, Adapty and AppsFlyer setup
 * done by the Application is checked, and after the splash condition clears, the navigation host
 * is on onboarding. A second test resolves view models through the activity's ViewModelProvider
 * and checks that they receive the same singleton objects the root component holds.
 */
package core

import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponentImpl
import com.adapty.Adapty
import com.appsflyer.AppsFlyerLib
import com.lokalise.sdk.Lokalise
import com.valtelor.eraser.photo.cut.remove.bg.ApplicationLauncher
import com.valtelor.eraser.photo.cut.remove.bg.R
import com.valtelor.eraser.photo.cut.remove.bg.ui.activities.MainActivity
import logging.SortLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    // J1: the Application builds the Hilt root through its ComponentSupplier and starts its services;
    // MainActivity keeps the splash until the billing state is ready, then shows the onboarding screen
    @Test
    fun appStartsOnOnboarding() {
        val app = RuntimeEnvironment.getApplication() as ApplicationLauncher
        // A second call must return the same object, which shows the component is created once and
        // cached.
        val component = app.generatedComponent()
        assertTrue(component is AppComponentImpl)
        assertSame(component, app.generatedComponent())
        // The project id read from resources must equal the one the Application passed to
        // Lokalise.
        assertEquals(app.getString(R.string.lokalise_project_id), Lokalise.projectId)
        assertNotNull(SortLogger.serviceContext)
        assertEquals(app.billingKey(), Adapty.appKey)
        assertNotNull(AppsFlyerLib.getInstance())

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Runs queued main-thread work so the billing state can arrive and the splash condition
        // can turn false before the checks.
        ShadowLooper.idleMainLooper()
        // false means the splash screen is no longer held.
        assertFalse(activity.splashScreenCondition.value)
        // The Application tracks the current activity, which after setup is this one.
        assertSame(activity, app.currentActivity())
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Destination ids are compared, so renaming a label does not affect this check.
        assertEquals(R.id.onBoardingFragment, host.navController.currentDestination?.id)
    }
}

@RunWith(RobolectricTestRunner::class)
class DependencyWiringTest {
    // The activity's factory builds the Hilt view models from the app-wide singletons; other view models
    // fall back to the default factory.
    @Test
    fun viewModelsShareTheAppWideServices() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The activity is the owner, so the activity's factory creates the view models.
        val provider = androidx.lifecycle.ViewModelProvider(activity)
        val paywall = provider[com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallViewModel::class.java]
        val root = (RuntimeEnvironment.getApplication() as ApplicationLauncher).generatedComponent() as AppComponentImpl
        // The paywall view model must hold the very repository instance the component provides.
        assertSame(root.subscriptionPaywallState.get(), paywall.subscriptionRepository)
        assertSame(root.activityProvider.get(), RuntimeEnvironment.getApplication())
        // Two lookups on the same provider return the same cached instance.
        assertSame(provider[com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainViewModel::class.java],
            provider[com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainViewModel::class.java])
        // A view model that the factory does not build still resolves through the default factory.
        assertNotNull(provider[app.background.ResizeViewModel::class.java])
    }
}
