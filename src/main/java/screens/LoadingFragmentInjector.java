package screens;

import com.valtelor.eraser.photo.cut.remove.bg.ui.fragments.LoadingFragment;

/**
 * BaseLoadingFragment casts the object from generatedComponent() to this type to inject.
 */
public interface LoadingFragmentInjector {
  void inject(LoadingFragment loadingFragment);
}
