package app.di;

import com.valtelor.eraser.photo.cut.remove.bg.ApplicationLauncher;

import core.ApplicationBase;

public abstract class BaseApplication extends ApplicationBase implements jf.b_2 {
  public final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(
          new dagger.hilt.android.internal.managers.e_2() {});

  @Override
  public final Object f() {
    return componentManager.f();
  }

  @Override
  public void onCreate() {
    ((ApplicationLauncherInjector) componentManager.f()).injectLauncher((ApplicationLauncher) this);
    super.onCreate();
  }
}
