/*
 * Holds onboarding state: pageIndex starts at 0 and step at FIRST, each with a read-only StateFlow
 * view, while the offer and a boolean flag come from the injected OnboardingPaywallState.
 */
package com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding

import analytics.EventTracker
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import onboarding.OnboardingStep
import paywall.OnboardingPaywallState
import paywall.OnboardingProduct

class OnBoardingViewModel(
    val subscriptionRepository: OnboardingPaywallState,
    val analyticsRepository: EventTracker
) : ViewModel() {
    val pageIndex: MutableStateFlow<Int> = MutableStateFlow(0)
    val currentPage: StateFlow<Int> = pageIndex.asStateFlow()
    val step: MutableStateFlow<OnboardingStep> = MutableStateFlow(OnboardingStep.FIRST)
    val stepFlow: StateFlow<OnboardingStep> = step.asStateFlow()
    val offer: StateFlow<OnboardingProduct?> = subscriptionRepository.getProduct().asStateFlow()
    /**
     * Taken from the repository's isLoading() flow; the fragment goes to the main screen when it
     * is true.
     */
    val isSubscribed: StateFlow<Boolean> = subscriptionRepository.isLoading().asStateFlow()
}
