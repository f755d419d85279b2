/*
 * Fragment-scope component type that gathers the four fragment injectors with Hilt's fragment
 * component and the fragment view-model factory entry point.
 */
package app.di;

import screens.LoadingFragmentInjector;
import screens.MainFragmentInjector;
import onboarding.OnBoardingFragmentInjector;
import newpaywall.NewPaywallFragmentInjector;

public abstract class FragmentComponentBase implements LoadingFragmentInjector, MainFragmentInjector,
    NewPaywallFragmentInjector, OnBoardingFragmentInjector, dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.internal.GeneratedComponent {}
