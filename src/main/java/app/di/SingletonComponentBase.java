package app.di;

import activities.MainActivityInjector;

/**
 * Extended by AppComponentImpl.ActivityCImpl, which supplies injectMainActivity for this interface
 * set.
 */
public abstract class SingletonComponentBase implements MainActivityInjector,
    hf.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, jf.a_2 {}
