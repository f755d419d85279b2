/*
 * Lets the Application ask the singleton component to inject its launcher.
 */
package app.di;

import com.valtelor.eraser.photo.cut.remove.bg.ApplicationLauncher;

public interface ApplicationLauncherInjector {
  void injectLauncher(ApplicationLauncher applicationLauncher);
}
