package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.l0_2;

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
import com.google.android.gms.internal.mlkit_vision_mediapipe.z2_2;
import com.google.firebase.analytics.FirebaseAnalytics;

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
import providers.UtilityProviderImpl;
import storage.LocalDataSource;
import storage.LocalDataSourceImpl;
import utility.UtilityProvider;
import w6.o_2;

/**
 * Root object holding one provider field per app-wide dependency. Child objects reach these fields
 * through their singletonImpl reference.
 */
public final class AppComponentImpl extends ActivityComponentBase {
  public final AppComponentImpl singletonImpl = this;

  public final if_.a_2 appModule;

  public xf.a_2<FirebaseAnalytics> firebaseAnalytics;

  public xf.a_2<u3.h_2> amplitudeClient;

  public xf.a_2<EventTracker> analyticsRepository;

  public xf.a_2<UtilityProvider> utilityProvider;

  public xf.a_2<LocalDataSource> localDataSource;

  public xf.a_2<ImageRepository> imageProcessor;

  public xf.a_2<ActivityProvider> activityProvider;

  public xf.a_2<SubscriptionPaywallState> screenTracker;

  public xf.a_2<fb.a_2> remoteConfig;

  public xf.a_2<RemoteConfigRepository> remoteConfigRepository;

  public xf.a_2<OnboardingPaywallState> productTracker;

  /**
   * No get() runs here, so the fields may be assigned in any order. Every field must still be set
   * before the first get(), because the providers read each other's fields. The ids do not follow
   * field order, and each id must match its case in SwitchingProvider.get.
   */
  public AppComponentImpl(if_.a_2 appModule, kd.b_2 marker) {
    this.appModule = appModule;
    // Each provider is wrapped so that it is created only once.
    xf.a_2 firebaseAnalyticsSource = new SwitchingProvider<>(this, 1);
    Object uninitialized = kf.a_2.c;
    // A fresh SwitchingProvider is never a kf.a_2, so this condition always wraps it. The same
    // holds for each line below.
    firebaseAnalytics = !(firebaseAnalyticsSource instanceof kf.a_2) ? new kf.a_2<>(firebaseAnalyticsSource) : firebaseAnalyticsSource;
    xf.a_2 amplitudeClientSource = new SwitchingProvider<>(this, 2);
    amplitudeClient = !(amplitudeClientSource instanceof kf.a_2) ? new kf.a_2<>(amplitudeClientSource) : amplitudeClientSource;
    xf.a_2 analyticsRepositorySource = new SwitchingProvider<>(this, 0);
    analyticsRepository = !(analyticsRepositorySource instanceof kf.a_2) ? new kf.a_2<>(analyticsRepositorySource) : analyticsRepositorySource;
    xf.a_2 utilityProviderSource = new SwitchingProvider<>(this, 3);
    utilityProvider = !(utilityProviderSource instanceof kf.a_2) ? new kf.a_2<>(utilityProviderSource) : utilityProviderSource;
    xf.a_2 localDataSourceSource = new SwitchingProvider<>(this, 4);
    localDataSource = !(localDataSourceSource instanceof kf.a_2) ? new kf.a_2<>(localDataSourceSource) : localDataSourceSource;
    xf.a_2 imageProcessorSource = new SwitchingProvider<>(this, 5);
    imageProcessor = !(imageProcessorSource instanceof kf.a_2) ? new kf.a_2<>(imageProcessorSource) : imageProcessorSource;
    xf.a_2 activityProviderSource = new SwitchingProvider<>(this, 7);
    activityProvider = !(activityProviderSource instanceof kf.a_2) ? new kf.a_2<>(activityProviderSource) : activityProviderSource;
    xf.a_2 screenTrackerSource = new SwitchingProvider<>(this, 6);
    screenTracker = !(screenTrackerSource instanceof kf.a_2) ? new kf.a_2<>(screenTrackerSource) : screenTrackerSource;
    xf.a_2 remoteConfigSource = new SwitchingProvider<>(this, 9);
    remoteConfig = !(remoteConfigSource instanceof kf.a_2) ? new kf.a_2<>(remoteConfigSource) : remoteConfigSource;
    xf.a_2 remoteConfigRepositorySource = new SwitchingProvider<>(this, 8);
    remoteConfigRepository = !(remoteConfigRepositorySource instanceof kf.a_2) ? new kf.a_2<>(remoteConfigRepositorySource) : remoteConfigRepositorySource;
    xf.a_2 productTrackerSource = new SwitchingProvider<>(this, 10);
    productTracker = !(productTrackerSource instanceof kf.a_2) ? new kf.a_2<>(productTrackerSource) : productTrackerSource;
  }

  @Override
  public Set<Boolean> b() {
    return Collections.emptySet();
  }

  /**
   * Each call returns a new builder bound to this root.
   */
  @Override
  public gf.b_2 c() {
    return new ActivityRetainedCBuilder(singletonImpl, null);
  }

  @Override
  public void injectLauncher(ApplicationLauncher applicationLauncher) {
  }

  /**
   * One class serves every app-wide binding, and id picks which one get() builds. Valid ids run
   * from 0 to 10.
   */
  public static final class SwitchingProvider<T> implements xf.a_2<T> {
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
            u3.h_2 amplitude = singletonImpl.amplitudeClient.get();
            Context context = a4.c_2.a(singletonImpl.appModule);
            mg.i_2.f(analytics, "firebaseAnalytics");
            mg.i_2.f(amplitude, "amplitudeClient");
            return (T) new DualAnalyticsTracker(analytics, amplitude, context);
          }

        case 1: // com.google.firebase.analytics.FirebaseAnalytics
          {
            FirebaseAnalytics cachedAnalytics = w9.a_2.a;
            // The first check avoids taking the lock once the instance exists. The recheck under
            // the lock stops two racing threads from each creating one.
            if (w9.a_2.a == null) {
              synchronized (w9.a_2.b) {
                if (w9.a_2.a == null) {
                  q9.e_2 firebaseApp = q9.e_2.b();
                  firebaseApp.a();
                  w9.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                }
              }
            }
            // The field is read again after the block, so the value returned is the one stored
            // under the lock.
            FirebaseAnalytics analytics = w9.a_2.a;
            mg.i_2.c(analytics);
            return (T) analytics;
          }

        case 2: // u3.h_2
          {
            Context context = a4.c_2.a(singletonImpl.appModule);
            Application application = a4.b_2.a(singletonImpl.appModule);
            u3.h_2 client = u3.a_2.a();
            client.e(context, "YOUR_AMPLITUDE_API_KEY", null);
            client.b(application);
            return (T) client;
          }

        case 3: // utility.UtilityProvider
          return (T) new UtilityProviderImpl();

        case 4: // storage.LocalDataSource
          {
            Context context = a4.c_2.a(singletonImpl.appModule);
            return (T) new LocalDataSourceImpl(context);
          }

        case 5: // app.segmentation.ImageRepository
          {
            vb.a_2.a_3 optionsBuilder = new vb.a_2.a_3();
            optionsBuilder.a = 2;
            // Both bounds are checked against the literal 1.0F, not against the field. For 1.0 the
            // checks give compare(1.0, 0.0) = 1 >= 0 and compare(1.0, 1.0) = 0 <= 0, so it passes.
            // A value such as 1.5 would fail. Keep this literal equal to the one assigned below.
            o_2.b(Float.compare(1.0F, 0.0F) >= 0 && Float.compare(1.0F, 1.0F) <= 0,
                "Stream mode smoothing ratio should be in range [0.0f, 1.0f].");
            optionsBuilder.b = 1.0F;
            vb.a_2 options = new vb.a_2(optionsBuilder);
            Context context = a4.c_2.a(singletonImpl.appModule);
            return (T) new ProcessingRepository(options, context);
          }

        case 6: // paywall.SubscriptionPaywallState
          {
            // Case 10 builds from the same two dependencies. Changes to one case usually apply to
            // both.
            ActivityProvider provider = singletonImpl.activityProvider.get();
            EventTracker tracker = singletonImpl.analyticsRepository.get();
            mg.i_2.f(provider, "activityProvider");
            mg.i_2.f(tracker, "analyticsRepository");
            return (T) new SubscriptionRepository(provider, tracker);
          }

        case 7: // core.ActivityProvider
          // The object returned here must implement ActivityProvider. Otherwise the unchecked cast
          // fails with ClassCastException where the caller assigns the result.
          return (T) a4.b_2.a(singletonImpl.appModule);

        case 8: // app.adapters.RemoteConfigRepository
          {
            fb.a_2 config = singletonImpl.remoteConfig.get();
            mg.i_2.f(config, "firebaseRemoteConfig");
            return (T) new RemoteConfigRepositoryImpl(config);
          }

        case 9: // fb.a_2
          {
            q9.e_2 firebaseApp = q9.e_2.b();
            firebaseApp.a();
            fb.a_2 config = ((fb.h_2) firebaseApp.d.a(fb.h_2.class)).c();
            mg.i_2.e(config, "getInstance()");
            return (T) config;
          }

        case 10: // paywall.OnboardingPaywallState
          {
            ActivityProvider provider = singletonImpl.activityProvider.get();
            EventTracker tracker = singletonImpl.analyticsRepository.get();
            mg.i_2.f(provider, "activityProvider");
            mg.i_2.f(tracker, "analyticsRepository");
            return (T) new OnboardingSubscriptionRepository(provider, tracker);
          }

        // Reached only for an id outside 0 to 10.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Per-retained-activity object. It holds a single provider whose result b() returns.
   */
  public static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final AppComponentImpl singletonImpl;

    public xf.a_2 lifecycleProvider;

    public ActivityRetainedCImpl(AppComponentImpl singletonImpl, e.d_2 marker) {
      this.singletonImpl = singletonImpl;
      // This SwitchingProvider ignores its id, so 0 has no effect.
      xf.a_2 lifecycleSource = new SwitchingProvider<>(singletonImpl, this, 0);
      Object uninitialized = kf.a_2.c;
      lifecycleProvider = !(lifecycleSource instanceof kf.a_2) ? new kf.a_2<>(lifecycleSource) : lifecycleSource;
    }

    @Override
    public gf.a_2 a() {
      return new ActivityCBuilder(singletonImpl, activityRetainedCImpl, null);
    }

    /**
     * This cast assumes the provider's result is a df.a_2.
     */
    @Override
    public df.a_2 b() {
      return (df.a_2) lifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements xf.a_2<T> {
      public SwitchingProvider(AppComponentImpl singletonImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
      }

      // Always supplies a new instance, whatever the id.
      @Override
      public T get() {
        return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
      }
    }
  }

  /**
   * One instance exists per savedStateHandle. These providers are not wrapped, so each get()
   * builds a new view model.
   */
  public static final class ViewModelCImpl extends FragmentComponentBase {
    public final ViewModelCImpl viewModelCImpl = this;

    public final AppComponentImpl singletonImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final e0_2 savedStateHandle;

    public xf.a_2<AnalyticsViewModel> analyticsViewModelProvider;

    public xf.a_2<BillingViewModel> billingViewModelProvider;

    public xf.a_2<DesignFragmentViewModel> designFragmentViewModelProvider;

    public xf.a_2<LoadingFragmentViewModel> loadingFragmentViewModelProvider;

    public xf.a_2<MainFragmentViewModel> mainFragmentViewModelProvider;

    public xf.a_2<MainViewModel> mainViewModelProvider;

    public xf.a_2<NewPaywallViewModel> newPaywallViewModelProvider;

    public xf.a_2<OnBoardingViewModel> onBoardingViewModelProvider;

    public ViewModelCImpl(AppComponentImpl singletonImpl, ActivityRetainedCImpl activityRetainedCImpl,
        e0_2 savedStateHandle, de.d_2 marker) {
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
     * Keys are fully qualified class names. They must match the names listed in ActivityCImpl.a()
     * character for character, so add or remove a view model in both places together.
     */
    @Override
    public Map<String, xf.a_2<l0_2>> a() {
      z2_2 mapBuilder = new z2_2(8);
      xf.a_2<AnalyticsViewModel> analyticsProvider = analyticsViewModelProvider;
      mapBuilder.a.put("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.AnalyticsViewModel", analyticsProvider);
      xf.a_2<BillingViewModel> billingProvider = billingViewModelProvider;
      mapBuilder.a.put("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.BillingViewModel", billingProvider);
      xf.a_2<DesignFragmentViewModel> designProvider = designFragmentViewModelProvider;
      mapBuilder.a.put("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.DesignFragmentViewModel", designProvider);
      xf.a_2<LoadingFragmentViewModel> loadingProvider = loadingFragmentViewModelProvider;
      mapBuilder.a.put("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.LoadingFragmentViewModel", loadingProvider);
      xf.a_2<MainFragmentViewModel> mainFragmentProvider = mainFragmentViewModelProvider;
      mapBuilder.a.put("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainFragmentViewModel", mainFragmentProvider);
      xf.a_2<MainViewModel> mainProvider = mainViewModelProvider;
      mapBuilder.a.put("com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainViewModel", mainProvider);
      xf.a_2<NewPaywallViewModel> paywallProvider = newPaywallViewModelProvider;
      mapBuilder.a.put("com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.new_paywall.NewPaywallViewModel", paywallProvider);
      xf.a_2<OnBoardingViewModel> onBoardingProvider = onBoardingViewModelProvider;
      mapBuilder.a.put("com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.onboarding.OnBoardingViewModel", onBoardingProvider);
      // Eight entries are always added above, so the empty branch is not taken. Callers get a
      // read-only map.
      return mapBuilder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapBuilder.a);
    }

    public static final class SwitchingProvider<T> implements xf.a_2<T> {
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
            return (T) new AnalyticsViewModel(singletonImpl.analyticsRepository.get(), singletonImpl.utilityProvider.get());
          case 1:
            return (T) new BillingViewModel(singletonImpl.localDataSource.get(), singletonImpl.utilityProvider.get());
          case 2:
            return (T) new DesignFragmentViewModel(singletonImpl.imageProcessor.get(), singletonImpl.utilityProvider.get(), singletonImpl.screenTracker.get());
          case 3:
            return (T) new LoadingFragmentViewModel(singletonImpl.imageProcessor.get(), singletonImpl.utilityProvider.get(), viewModelCImpl.savedStateHandle);
          case 4:
            return (T) new MainFragmentViewModel();
          case 5:
            return (T) new MainViewModel(singletonImpl.remoteConfigRepository.get(), singletonImpl.screenTracker.get(), singletonImpl.productTracker.get());
          case 6:
            return (T) new NewPaywallViewModel(singletonImpl.screenTracker.get());
          case 7:
            return (T) new OnBoardingViewModel(singletonImpl.productTracker.get(), singletonImpl.analyticsRepository.get());
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity object. It hands out the view model key set and the fragment builder.
   */
  public static final class ActivityCImpl extends SingletonComponentBase {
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
    public hf.a_2.c_2 a() {
      Application application = a4.b_2.a(singletonImpl.appModule);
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
      return new hf.a_2.c_2(application, keySet, viewModelCBuilder);
    }

    @Override
    public gf.c_2 c() {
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
  public static final class FragmentCImpl extends ViewModelComponentBase {
    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(AppComponentImpl singletonImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, androidx.fragment.app.o_2 fragment) {
      this.activityCImpl = activityCImpl;
    }

    /**
     * Delegating means a fragment sees the same Application and key set as its activity.
     */
    @Override
    public hf.a_2.c_2 a() {
      return activityCImpl.a();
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
  public static final class ViewModelCBuilder implements gf.d_2 {
    public e0_2 savedStateHandle;

    public final AppComponentImpl singletonImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCBuilder(AppComponentImpl singletonImpl,
        ActivityRetainedCImpl activityRetainedCImpl, AccessMarker marker) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * fragment starts null; the constructor never sets it.
   */
  public static final class FragmentCBuilder implements gf.c_2 {
    public androidx.fragment.app.o_2 fragment;

    public final AppComponentImpl singletonImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(AppComponentImpl singletonImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, a2.o_2 marker) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * activity starts null; the constructor never sets it.
   */
  public static final class ActivityCBuilder implements gf.a_2 {
    public Activity activity;

    public final AppComponentImpl singletonImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCBuilder(AppComponentImpl singletonImpl,
        ActivityRetainedCImpl activityRetainedCImpl, a2.a_2 marker) {
      this.singletonImpl = singletonImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * Holds only the root reference needed to build ActivityRetainedCImpl.
   */
  public static final class ActivityRetainedCBuilder implements gf.b_2 {
    public final AppComponentImpl singletonImpl;

    public ActivityRetainedCBuilder(AppComponentImpl singletonImpl, androidx.recyclerview.widget.d_2 marker) {
      this.singletonImpl = singletonImpl;
    }
  }
}
