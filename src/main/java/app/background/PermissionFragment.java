package app.background;

import androidx.fragment.app.Fragment;

/**
 * A screen that asks for permissions and goes on once every one is granted (ActionHandler is its
 * permission-result callback).
 */
public abstract class PermissionFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public abstract void onPermissionsGranted();
}
