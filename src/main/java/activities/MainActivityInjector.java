/*
 * Declares the single call through which a MainActivity instance receives its injected
 * dependencies.
 */
package activities;

import com.valtelor.eraser.photo.cut.remove.bg.ui.activities.MainActivity;

/**
 * BaseActivity casts the object from generatedComponent() to this type to inject.
 */
public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
