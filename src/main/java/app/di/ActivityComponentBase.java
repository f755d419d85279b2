/*
 * Activity-scope component type that joins the MainActivity injector with Hilt's activity
 * component and its view-model and fragment-builder entry points.
 */
package app.di;

import activities.MainActivityInjector;

public abstract class ActivityComponentBase implements MainActivityInjector,
    dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {}
