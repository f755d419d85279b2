/*
 * Gives a fragment its injection setup: a context wrapper made by FragmentComponentManager, a
 * component manager built once, and a single inject call through MainFragmentInjector on attach.
 * getContext, onGetLayoutInflater and the view-model factory all hand out wrapped versions, so
 * code in the fragment works with the component context rather than the bare host.
 */
package screens;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.MainFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base class that sets up injection for {@link com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.MainFragment}.
 */
public abstract class BaseMainFragment extends Fragment implements GeneratedComponentManager<Object> {
  // Lazily created component manager.
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor for generatedComponent(); only the thread holding it may create componentManager, so
   * one manager exists per fragment.
   */
  public final Object componentLock = new Object();

  public ContextWrapper componentContext;

  public boolean contextInjected;

  public BaseMainFragment() {}

  public BaseMainFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** @return A {@link LayoutInflater} which is installed with a Hilt {@link ViewComponentManager.FragmentContextWrapper}. */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater receive the wrapped context instead of the bare host
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void createContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    createContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    createContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The component context must belong to the activity being attached.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // On a first attach the wrapper is built here; on a repeat attach to the same activity the
    // existing wrapper is kept.
    createContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((MainFragmentInjector) generatedComponent()).inject((MainFragment) this);
    }
  }

  /**
   * Set by inject and never cleared, so each fragment instance is injected at most once.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
