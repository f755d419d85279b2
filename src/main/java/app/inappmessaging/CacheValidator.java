/*
 * Decides whether a message's content is already usable on this device by checking the cache entry
 * and the files on disk together.
 */
package app.inappmessaging;

import androidx.annotation.NonNull;

import files.FileStorage;

import java.io.File;

import media.MediaRequest;
import storage.MessageCache;
import storage.MessageCacheImpl;

public class CacheValidator
{
    public final MessageCache cache;
    public final FileStorage fileStorage;

    public CacheValidator(MessageCache cache, FileStorage fileStorage)
    {
        this.cache = cache;
        this.fileStorage = fileStorage;
    }

    /**
     * True only when the cache holds an entry for msg.code with the same version and that code's
     * directory contains index.html. A null directory counts as not deployed.
     */
    public boolean isDeployed(@NonNull MediaRequest msg)
    {
        MediaRequest deployed = ((MessageCacheImpl) cache).getByCode(msg.code);

        File dir = fileStorage.getDirectory(msg.code);
        File f = dir == null ? null : new File(dir, "index.html");

        return deployed != null &&
               deployed.version == msg.version &&
               f != null && f.exists();
    }
}
