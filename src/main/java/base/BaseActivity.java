/*
 * Gives MainActivity its Hilt injection and a splash-screen flag. Each constructor registers a
 * context-available listener that calls inject(). inject() casts the lazily built activity
 * component to MainActivityInjector and injects this object as a MainActivity, so every subclass
 * must be a MainActivity. onCreate then gets MainViewModel and mirrors its ready flow into
 * splashScreenCondition.
 */
package base;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;

import activities.MainActivityInjector;
import com.valtelor.eraser.photo.cut.remove.bg.data.view_models.MainViewModel;
import com.valtelor.eraser.photo.cut.remove.bg.ui.activities.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Base class that sets up injection for {@link MainActivity} and holds the splash screen's
 * keep-on-screen flag.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  // Lazily created component manager.
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /** True while the splash screen stays up: until MainViewModel reports the billing state ready. */
  public final MutableStateFlow<Boolean> splashScreenCondition = StateFlowKt.MutableStateFlow(true);

  public BaseActivity() {
    super();
    initInjection();
  }

  public BaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    initInjection();
  }

  private void initInjection() {
    // Injection runs once the activity has its context, before any onCreate body.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ViewModelProvider(this) goes through the overridden default factory below, so Hilt builds
    // MainViewModel.
    MainViewModel mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
    // Observed with this activity as owner, so updates stop once it is destroyed; a ready value of
    // false keeps the flag true, and true turns it false.
    FlowLiveDataConversions.asLiveData(mainViewModel.getReady())
        .observe(this, ready -> splashScreenCondition.setValue(!ready));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking, as in the fragment bases.
    if (componentManager == null) {
      // The volatile field lets the unlocked first check see a fully built manager, and the second
      // check stops two threads from building two managers.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework factory so that view models Hilt knows about get injected dependencies;
    // other view models fall back to the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
