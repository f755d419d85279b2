/*
 * Gathers app start-up state. Remote config, feature flags and the native-rating flag are relayed
 * from RemoteConfigRepository into MediatorLiveData. ready becomes true after the subscription
 * state is refreshed and both paywall states have been awaited, in that order.
 */
package com.valtelor.eraser.photo.cut.remove.bg.data.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model.DesignState
import model.RemoteConfig
import paywall.OnboardingPaywallState
import paywall.SubscriptionPaywallState
import app.adapters.RemoteConfigRepository
import app.model.ExportStatus

class MainViewModel(
    remoteConfigRepository: RemoteConfigRepository,
    subscriptionRepository: SubscriptionPaywallState,
    onBoardingSubscriptionRepository: OnboardingPaywallState,
) : ViewModel() {

    /**
     * Nothing in this class sets this flag; callers read and write it directly.
     */
    var configFetched = false
    val isLoading = MutableLiveData(true)
    val loading: LiveData<Boolean> = isLoading

    /**
     * Only the init coroutine emits here, so ready starts false and turns true at most once.
     */
    private val readyFlow = MutableStateFlow(false)
    val ready = readyFlow.asStateFlow()

    val remoteConfig = MediatorLiveData<RemoteConfig?>()
    val featureFlags = MediatorLiveData<DesignState?>()
    /** The native-rating flag: true asks for the store's in-app review, false shows the app's own rate dialog. */
    val nativeRating = MediatorLiveData<Boolean>()
    val exportStatus = MutableLiveData<ExportStatus>()

    init {
        // The fetch starts when the view model is created, but each MediatorLiveData relays values
        // only while it has an active observer.
        remoteConfigRepository.fetch()
        remoteConfig.addSource(remoteConfigRepository.remoteConfig()) { data ->
            remoteConfig.value = data
        }
        featureFlags.addSource(remoteConfigRepository.featureFlags()) { data ->
            featureFlags.value = data
        }
        // A null value maps to false, so nativeRating never holds null once a value arrives.
        nativeRating.addSource(remoteConfigRepository.nativeRating()) { data ->
            nativeRating.value = data == true
        }
        // If refresh or either await throws, the emit is never reached and ready stays false.
        viewModelScope.launch {
            subscriptionRepository.refresh()
            subscriptionRepository.await()
            onBoardingSubscriptionRepository.await()
            readyFlow.emit(true)
        }
    }
}
