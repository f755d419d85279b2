package actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.n0_2;

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.LoadingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base class that sets up injection for {@link com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.LoadingFragment}.
 */
public abstract class BaseLoadingFragment extends Fragment implements jf.b_2 {
  // Lazily created component manager.
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards the one-time creation of componentManager in f(), so concurrent callers build only one
   * manager.
   */
  public final Object componentLock = new Object();

  public ContextWrapper componentContext;

  public boolean contextInjected;

  public BaseLoadingFragment() {}

  public BaseLoadingFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** @return A {@link LayoutInflater} which is installed with a Hilt {@link ViewComponentManager.FragmentContextWrapper}. */
  @Override
  public LayoutInflater X(Bundle savedInstanceState) {
    LayoutInflater inflater = super.X(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  public final void createContext() {
    if (componentContext == null) {
      // Built only once; later calls keep the first wrapper and the super context captured at that
      // time.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.w(), this);
      contextInjected = ff.a_2.a(super.w());
    }
  }

  @Override
  public Context w() {
    // Null is returned only while there is no super context and contextInjected is unset; once
    // contextInjected is true, the cached wrapper is returned even without one.
    if (super.w() == null && !contextInjected) {
      return null;
    }
    createContext();
    return componentContext;
  }

  @Override
  public void R(Context context) {
    // Both attach paths create the wrapper and then inject; the injected flag limits injection to
    // one run when both paths are called.
    super.R(context);
    createContext();
    inject();
  }

  @Override
  public void Q(Activity activity) {
    X = true;
    // The component context must belong to the activity being attached.
    q9.b_2.l(
        componentContext == null || FragmentComponentManager.b(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createContext();
    inject();
  }

  @Override
  public n0_2.b_2 k() {
    return hf.a_2.a(this, super.k());
  }

  public void inject() {
    if (!injected) {
      // Set before injecting so that a repeated attach call skips injection.
      injected = true;
      ((LoadingFragmentInjector) f()).inject((LoadingFragment) this);
    }
  }

  public boolean injected = false;

  @Override
  public final Object f() {
    // Double-checked locking: the volatile field makes a manager built under componentLock visible
    // to threads that skip the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.f();
  }
}
