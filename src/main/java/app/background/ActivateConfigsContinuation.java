/*
 * Decides, after both config reads finish, whether the fetched container replaces the activated
 * one, and reports that decision as an already completed Task<Boolean>.
 */
package app.background;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

/**
 * Remote config activation once both caches are read: a fetched container becomes the activated one.
 * No fetched container (or a failed read) activates nothing.
 */
public final class ActivateConfigsContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final FirebaseRemoteConfig config;
    private final Task<ConfigContainer> fetched;
    private final Task<ConfigContainer> activated;

    public ActivateConfigsContinuation(FirebaseRemoteConfig config, Task<ConfigContainer> fetched,
                                       Task<ConfigContainer> activated) {
        this.config = config;
        this.fetched = fetched;
        this.activated = activated;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> unused) {
        if (!fetched.isSuccessful() || fetched.getResult() == null) {
            return Tasks.forResult(false);
        }
        // This is an identity check: the same container object already activated gives false,
        // while a failed activated read or a different object goes on to activation.
        if (activated.isSuccessful() && activated.getResult() == fetched.getResult()) {
            return Tasks.forResult(false);
        }
        // The write happens while holding the cache object's monitor, so it is ordered with any
        // other code that synchronizes on the same cache.
        synchronized (config.activatedConfigsCache) {
            config.activatedConfigsCache.cachedContainerTask = fetched;
        }
        return Tasks.forResult(true);
    }
}
