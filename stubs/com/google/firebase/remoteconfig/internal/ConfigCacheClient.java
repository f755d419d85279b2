// Stand-in for Remote Config's config cache (firebase-config, Google Maven only): the cached container
// over its storage file.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigCacheClient {
    public Task<ConfigContainer> cachedContainerTask;
    public final ConfigStorageClient storageClient;

    /** The cached container (a null container until one is put). */
    public synchronized Task<ConfigContainer> get() {
        // The file of storageClient is never read here; Remote Config's cache loads the container
        // from it.
        if (cachedContainerTask == null) cachedContainerTask = com.google.android.gms.tasks.Tasks.forResult(null);
        return cachedContainerTask;
    }

    public ConfigCacheClient(ConfigStorageClient storageClient) {
        this.storageClient = storageClient;
    }
}
