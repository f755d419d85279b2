/*
 * Root component type: the launcher injector plus Hilt entry points for the fragment context flag
 * and retained-component builders.
 */
package app.di;

public abstract class SingletonComponentBase implements ApplicationLauncherInjector,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {}
