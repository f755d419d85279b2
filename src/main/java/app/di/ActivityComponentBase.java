package app.di;

/**
 * Extended by AppComponentImpl itself, so the root object receives injectLauncher.
 */
public abstract class ActivityComponentBase implements ApplicationLauncherInjector,
    ff.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2, jf.a_2 {}
