/*
 * Application base that owns the singleton component. ApplicationComponentManager calls the
 * supplier on first request to create one AppComponentImpl bound to this Application, and
 * generatedComponent() returns it. onCreate() injects the launcher before the parent onCreate
 * runs, and its cast requires the concrete Application to be an ApplicationLauncher.
 */
package app.di;

import com.valtelor.eraser.photo.cut.remove.bg.ApplicationLauncher;

import core.ApplicationBase;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends ApplicationBase implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return new AppComponentImpl(new ApplicationContextModule(BaseApplication.this), null);
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((ApplicationLauncherInjector) componentManager.generatedComponent()).injectLauncher((ApplicationLauncher) this);
    super.onCreate();
  }
}
