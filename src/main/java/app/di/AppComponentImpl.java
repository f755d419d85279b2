package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.valtelor.eraser.photo.cut.remove.bg.ApplicationLauncher;
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.BillingViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.LoadingFragmentViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainFragmentViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.ui.activities.MainActivity;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.LoadingFragment;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.MainFragment;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallFragment;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding.OnBoardingFragment;
import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding.OnBoardingViewModel;
import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

import analytics.DualAnalyticsTracker;
import analytics.EventTracker;
import app.adapters.RemoteConfigRepository;
import app.adapters.RemoteConfigRepositoryImpl;
import core.ActivityProvider;
import app.segmentation.ImageRepository;
import app.segmentation.ProcessingRepository;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import paywall.OnboardingPaywallState;
import paywall.OnboardingSubscriptionRepository;
import paywall.SubscriptionPaywallState;
import paywall.SubscriptionRepository;
import providers.DispatcherProviderImpl;
import storage.LocalDataSource;
import storage.LocalDataSourceImpl;
import threading.DispatcherProvider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Root object holding one provider field per app-wide dependency. Child objects reach these fields
 * through their singletonImpl reference.
 */
public final class AppComponentImpl extends SingletonComponentBase {
  public final AppComponentImpl singletonImpl = this;

  public final ApplicationContextModule appModule;

  public Provider<FirebaseAnalytics> firebaseAnalytics;

  public Provider<AmplitudeClient> amplitudeClient;

  public Provider<EventTracker> analyticsRepository;

  public Provider<DispatcherProvider> dispatcherProvider;

  public Provider<LocalDataSource> localDataSource;

  public Provider<ImageRepository> imageProcessor;

  public Provider<ActivityProvider> activityProvider;

  public Provider<SubscriptionPaywallState> subscriptionPaywallState;

  public Provider<FirebaseRemoteConfig> remoteConfig;

  public Provider<RemoteConfigRepository> remoteConfigRepository;

  public Provider<OnboardingPaywallState> onboardingPaywallState;

  /**
   * No get() runs here, so the fields may be assigned in any order. Every field must still be set
   * before the first get(), because the providers read each other's fields. The ids do not follow
   * field order, and each id must match its case in SwitchingProvider.get.
   */
  public AppComponentImpl(ApplicationContextModule appModule, AccessMarker marker) {
    this.appModule = appModule;
    // Each provider is wrapped so that it is created only once.
    Provider firebaseAnalyticsSource = new SwitchingProvider<>(this, 1);
    // A fresh SwitchingProvider is never a DoubleCheck, so this condition always wraps it. The same
    // holds for each line below.
    firebaseAnalytics = !(firebaseAnalyticsSource instanceof DoubleCheck) ? DoubleCheck.provider(firebaseAnalyticsSource) : firebaseAnalyticsSource;
    Provider amplitudeClientSource = new SwitchingProvider<>(this, 2);
    amplitudeClient = !(amplitudeClientSource instanceof DoubleCheck) ? DoubleCheck.provider(amplitudeClientSource) : amplitudeClientSource;
    Provider analyticsRepositorySource = new SwitchingProvider<>(this, 0);
    analyticsRepository = !(analyticsRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(analyticsRepositorySource) : analyticsRepositorySource;
    Provider dispatcherProviderSource = new SwitchingProvider<>(this, 3);
    dispatcherProvider = !(dispatcherProviderSource instanceof DoubleCheck) ? DoubleCheck.provider(dispatcherProviderSource) : dispatcherProviderSource;
    Provider localDataSourceSource = new SwitchingProvider<>(this, 4);
    localDataSource = !(localDataSourceSource instanceof DoubleCheck) ? DoubleCheck.provider(localDataSourceSource) : localDataSourceSource;
    Provider imageProcessorSource = new SwitchingProvider<>(this, 5);
    imageProcessor = !(imageProcessorSource instanceof DoubleCheck) ? DoubleCheck.provider(imageProcessorSource) : imageProcessorSource;
    Provider activityProviderSource = new SwitchingProvider<>(this, 7);
    activityProvider = !(activityProviderSource instanceof DoubleCheck) ? DoubleCheck.provider(activityProviderSource) : activityProviderSource;
    Provider subscriptionPaywallStateSource = new SwitchingProvider<>(this, 6);
    subscriptionPaywallState = !(subscriptionPaywallStateSource instanceof DoubleCheck) ? DoubleCheck.provider(subscriptionPaywallStateSource) : subscriptionPaywallStateSource;
    Provider remoteConfigSource = new SwitchingProvider<>(this, 9);
    remoteConfig = !(remoteConfigSource instanceof DoubleCheck) ? DoubleCheck.provider(remoteConfigSource) : remoteConfigSource;
    Provider remoteConfigRepositorySource = new SwitchingProvider<>(this, 8);
    remoteConfigRepository = !(remoteConfigRepositorySource instanceof DoubleCheck) ? DoubleCheck.provider(remoteConfigRepositorySource) : remoteConfigRepositorySource;
    Provider onboardingPaywallStateSource = new SwitchingProvider<>(this, 10);
    onboardingPaywallState = !(onboardingPaywallStateSource instanceof DoubleCheck) ? DoubleCheck.provider(onboardingPaywallStateSource) : onboardingPaywallStateSource;
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  /**
   * Each call returns a new builder bound to this root.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonImpl, null);
  }

  @Override
  public void injectLauncher(ApplicationLauncher applicationLauncher) {
  }

  /**
   * One class serves every app-wide binding, and id picks which one get() builds. Valid ids run
   * from 0 to 10.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    // The process-wide analytics instance (what Firebase.analytics caches), and its lock.
    static volatile FirebaseAnalytics analyticsInstance;

    static final Object ANALYTICS_LOCK = new Object();

    public final AppComponentImpl singletonImpl;

    public final int id;

    public SwitchingProvider(AppComponentImpl singletonImpl, int id) {
      this.singletonImpl = singletonImpl;
      this.id = id;
    }

    @Override
    public T get() {
      switch (id) {
        // This reads two other providers, so the first call here also triggers creation of the
        // Firebase and Amplitude clients.
        case 0: // analytics.EventTracker
          {
            FirebaseAnalytics analytics = singletonImpl.firebaseAnalytics.get();
            AmplitudeClient amplitude = singletonImpl.amplitudeClient.get();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appModule);
            Intrinsics.checkNotNullParameter(analytics, "firebaseAnalytics");
            Intrinsics.checkNotNullParameter(amplitude, "amplitudeClient");
            return (T) new DualAnalyticsTracker(analytics, amplitude, context);
          }

        case 1: // com.google.firebase.analytics.FirebaseAnalytics
          {
            FirebaseAnalytics cachedAnalytics = analyticsInstance;
            // The first check avoids taking the lock once the instance exists. The recheck under
            // the lock stops two racing threads from each creating one.
            if (analyticsInstance == null) {
              synchronized (ANALYTICS_LOCK) {
                if (analyticsInstance == null) {
                  analyticsInstance = FirebaseAnalytics.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appModule));
                }
              }
            }
            // The field is read again after the block, so the value returned is the one stored
            // under the lock.
            FirebaseAnalytics analytics = analyticsInstance;
            Intrinsics.checkNotNull(analytics);
            return (T) analytics;
          }

        case 2: // com.amplitude.api.AmplitudeClient
          {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appModule);
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.appModule);
            AmplitudeClient client = Amplitude.getInstance();
            client.initialize(context, "YOUR_AMPLITUDE_API_KEY", null);
            client.enableForegroundTracking(application);
            return (T) client;
          }

        case 3: // threading.DispatcherProvider
          return (T) new DispatcherProviderImpl();

        case 4: // storage.LocalDataSource
          {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appModule);
            return (T) new LocalDataSourceImpl(context);
          }

        case 5: // app.segmentation.ImageRepository
          {
            SelfieSegmenterOptions.Builder optionsBuilder = new SelfieSegmenterOptions.Builder();
            optionsBuilder.setDetectorMode(SelfieSegmenterOptions.SINGLE_IMAGE_MODE);
            // Both bounds are checked against the literal 1.0F, not against the field. For 1.0 the
            // checks give compare(1.0, 0.0) = 1 >= 0 and compare(1.0, 1.0) = 0 <= 0, so it passes.
            // A value such as 1.5 would fail. Keep this literal equal to the one assigned below.
            Preconditions.checkArgument(Float.compare(1.0F, 0.0F) >= 0 && Float.compare(1.0F, 1.0F) <= 0,
                "Stream mode smoothing ratio should be in range [0.0f, 1.0f].");
            optionsBuilder.setStreamModeSmoothingRatio(1.0F);
            SelfieSegmenterOptions options = optionsBuilder.build();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.appModule);
            return (T) new ProcessingRepository(options, context);
          }

        case 6: // paywall.SubscriptionPaywallState
          {
            // Case 10 builds from the same two dependencies. Changes to one case usually apply to
            // both.
            ActivityProvider provider = singletonImpl.activityProvider.get();
            EventTracker tracker = singletonImpl.analyticsRepository.get();
            Intrinsics.checkNotNullParameter(provider, "activityProvider");
            Intrinsics.checkNotNullParameter(tracker, "analyticsRepository");
            return (T) new SubscriptionRepository(provider, tracker);
          }

        case 7: // core.ActivityProvider
          // The object returned here must implement ActivityProvider. Otherwise the unchecked cast
          // fails with ClassCastException where the caller assigns the result.
          return (T) ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.appModule);

        case 8: // app.adapters.RemoteConfigRepository
          {
            FirebaseRemoteConfig config = singletonImpl.remoteConfig.get();
            Intrinsics.checkNotNullParameter(config, "firebaseRemoteConfig");
            return (T) new RemoteConfigRepositoryImpl(config);
          }

        case 9: // FirebaseRemoteConfig
          {
            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            Intrinsics.checkNotNullExpressionValue(config, "getInstance()");
            return (T) config;
          }

        case 10: // paywall.OnboardingPaywallState
          {
            ActivityProvider provider = singletonImpl.activityProvider.get();
            EventTracker tracker = singletonImpl.analyticsRepository.get();
            Intrinsics.checkNotNullParameter(provider, "activityProvider");
            Intrinsics.checkNotNullParameter(tracker, "analyticsRepository");
            return (T) new OnboardingSubscriptionRepository(provider, tracker);
          }

        // Reached only for an id outside 0 to 10.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Per-retained-activity object. It holds a single provider whose result getActivityRetainedLifecycle() returns.
   */
  public static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final AppComponentImpl singletonImpl;

    public Provider lifecycleProvider;

    public ActivityRetainedCImpl(AppComponentImpl singletonImpl, AccessMarker marker) {
      this.singletonImpl = singletonImpl;
      // This SwitchingProvider ignores its id, so 0 has no effect.
      Provider lifecycleSource = new SwitchingProvider<>(singletonImpl, this, 0);
        lifecycleProvider = !(lifecycleSource instanceof DoubleCheck) ? DoubleCheck.provider(lifecycleSource) : lifecycleSource;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonImpl, activityRetainedCImpl, null);
    }

    /**
     * This cast assumes the provider's result is an ActivityRetainedLifecycle.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public SwitchingProvider(AppComponentImpl singletonImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
      }

      // Always supplies a new instance, whatever the id.
      @Override
      public T get() {
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  /**
   * One instance exists per savedStateHandle. These providers are not wrapped, so each get()
   * builds a new view model.
   */
  public static final class ViewModelCImpl extends ViewModelComponentBase {
    public final ViewModelCImpl viewModelCImpl = this;

    public final AppComponentImpl singletonImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final SavedStateHandle savedStateHandle;

    public Provider<AnalyticsViewModel> analyticsViewModelProvider;

    public Provider<BillingViewModel> billingViewModelProvider;

    public Provider<DesignFragmentViewModel> designFragmentViewModelProvider;

    public Provider<LoadingFragmentViewModel> loadingFragmentViewModelProvider;

    public Provider<MainFragmentViewModel> mainFragmentViewModelProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<NewPaywallViewModel> newPaywallViewModelProvider;

    public Provider<OnBoardingViewModel> onBoardingViewModelProvider;

    public ViewModelCImpl(AppComponentImpl singletonImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandle, AccessMarker marker) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandle;
      analyticsViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedCImpl, this, 0);
      billingViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedCImpl, this, 1);
      designFragmentViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedCImpl, this, 2);
      loadingFragmentViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedCImpl, this, 3);
      mainFragmentViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedCImpl, this, 4);
      mainViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedCImpl, this, 5);
      newPaywallViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedCImpl, this, 6);
      onBoardingViewModelProvider = new SwitchingProvider<>(singletonImpl, activityRetainedCImpl, this, 7);
    }

    /**
     * Keys are fully qualified class names. They must match the names listed in ActivityCImpl.getHiltInternalFactoryFactory()
     * character for character, so add or remove a view model in both places together.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(8);
      Provider<AnalyticsViewModel> analyticsProvider = analyticsViewModelProvider;
      mapBuilder.put("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel", analyticsProvider);
      Provider<BillingViewModel> billingProvider = billingViewModelProvider;
      mapBuilder.put("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.BillingViewModel", billingProvider);
      Provider<DesignFragmentViewModel> designProvider = designFragmentViewModelProvider;
      mapBuilder.put("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel", designProvider);
      Provider<LoadingFragmentViewModel> loadingProvider = loadingFragmentViewModelProvider;
      mapBuilder.put("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.LoadingFragmentViewModel", loadingProvider);
      Provider<MainFragmentViewModel> mainFragmentProvider = mainFragmentViewModelProvider;
      mapBuilder.put("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainFragmentViewModel", mainFragmentProvider);
      Provider<MainViewModel> mainProvider = mainViewModelProvider;
      mapBuilder.put("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainViewModel", mainProvider);
      Provider<NewPaywallViewModel> paywallProvider = newPaywallViewModelProvider;
      mapBuilder.put("com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallViewModel", paywallProvider);
      Provider<OnBoardingViewModel> onBoardingProvider = onBoardingViewModelProvider;
      mapBuilder.put("com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding.OnBoardingViewModel", onBoardingProvider);
      // Eight entries are always added above, so the empty branch is not taken. Callers get a
      // read-only map.
      return mapBuilder.build();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl singletonImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(AppComponentImpl singletonImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonImpl = singletonImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Case 3 is the only one that uses this object's savedStateHandle. Case 4 takes no
        // dependencies.
        switch (id) {
          case 0:
            return (T) new AnalyticsViewModel(singletonImpl.analyticsRepository.get(), singletonImpl.dispatcherProvider.get());
          case 1:
            return (T) new BillingViewModel(singletonImpl.localDataSource.get(), singletonImpl.dispatcherProvider.get());
          case 2:
            return (T) new DesignFragmentViewModel(singletonImpl.imageProcessor.get(), singletonImpl.dispatcherProvider.get(), singletonImpl.subscriptionPaywallState.get());
          case 3:
            return (T) new LoadingFragmentViewModel(singletonImpl.imageProcessor.get(), singletonImpl.dispatcherProvider.get(), viewModelCImpl.savedStateHandle);
          case 4:
            return (T) new MainFragmentViewModel();
          case 5:
            return (T) new MainViewModel(singletonImpl.remoteConfigRepository.get(), singletonImpl.subscriptionPaywallState.get(), singletonImpl.onboardingPaywallState.get());
          case 6:
            return (T) new NewPaywallViewModel(singletonImpl.subscriptionPaywallState.get());
          case 7:
            return (T) new OnBoardingViewModel(singletonImpl.onboardingPaywallState.get(), singletonImpl.analyticsRepository.get());
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity object. It hands out the view model key set and the fragment builder.
   */
  public static final class ActivityCImpl extends ActivityComponentBase {
    public final ActivityCImpl activityCImpl = this;

    public final AppComponentImpl singletonImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCImpl(AppComponentImpl singletonImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Builds a new key list and set on every call. Nothing is cached.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.appModule);
      ArrayList viewModelKeys = new ArrayList<>(8);
      viewModelKeys.add("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel");
      viewModelKeys.add("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.BillingViewModel");
      viewModelKeys.add("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel");
      viewModelKeys.add("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.LoadingFragmentViewModel");
      viewModelKeys.add("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainFragmentViewModel");
      viewModelKeys.add("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainViewModel");
      viewModelKeys.add("com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallViewModel");
      viewModelKeys.add("com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding.OnBoardingViewModel");
      // With eight keys the HashSet branch is taken, and duplicate names would collapse into one
      // key.
      Set keySet = viewModelKeys.isEmpty() ? Collections.emptySet()
          : viewModelKeys.size() == 1 ? Collections.singleton(viewModelKeys.get(0))
          : Collections.unmodifiableSet(new HashSet<>(viewModelKeys));
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(singletonImpl, activityRetainedCImpl, null);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelCBuilder);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder tied to this activity object.
      return new FragmentCBuilder(singletonImpl, activityRetainedCImpl, activityCImpl, null);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }
  }

  /**
   * Per-fragment object. It holds only its parent activity object.
   */
  public static final class FragmentCImpl extends FragmentComponentBase {
    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(AppComponentImpl singletonImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragment) {
      this.activityCImpl = activityCImpl;
    }

    /**
     * Delegating means a fragment sees the same Application and key set as its activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(LoadingFragment loadingFragment) {
    }

    @Override
    public void injectNewPaywallFragment(NewPaywallFragment newPaywallFragment) {
    }

    @Override
    public void inject(MainFragment mainFragment) {
    }

    @Override
    public void injectOnBoardingFragment(OnBoardingFragment onBoardingFragment) {
    }
  }

  /**
   * savedStateHandle starts null; the constructor never sets it.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;

    public final AppComponentImpl singletonImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCBuilder(AppComponentImpl singletonImpl,
        ActivityRetainedCImpl activityRetainedCImpl, AccessMarker marker) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonImpl, activityRetainedCImpl, savedStateHandle, null);
    }
  }

  /**
   * fragment starts null; the constructor never sets it.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public Fragment fragment;

    public final AppComponentImpl singletonImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(AppComponentImpl singletonImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, AccessMarker marker) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * activity starts null; the constructor never sets it.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public Activity activity;

    public final AppComponentImpl singletonImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCBuilder(AppComponentImpl singletonImpl,
        ActivityRetainedCImpl activityRetainedCImpl, AccessMarker marker) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Holds only the root reference needed to build ActivityRetainedCImpl.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponentImpl singletonImpl;

    public ActivityRetainedCBuilder(AppComponentImpl singletonImpl, AccessMarker marker) {
      this.singletonImpl = singletonImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(singletonImpl, null);
    }
  }
}
