/*
 * Leaves the follow-up work after granted permissions to each subclass, as its single abstract
 * method.
 */
package app.background;

import androidx.fragment.app.Fragment;

/**
 * A screen that asks for permissions and goes on once every one is granted (ActionHandler is its
 * permission-result callback).
 */
public abstract class PermissionFragment extends Fragment {
    public abstract void onPermissionsGranted();
}
