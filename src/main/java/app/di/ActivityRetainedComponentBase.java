package app.di;

/**
 * Extended by AppComponentImpl.ActivityRetainedCImpl; it adds no members of its own.
 */
public abstract class ActivityRetainedComponentBase implements ef.a_2,
    dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.c_3, jf.a_2 {}
