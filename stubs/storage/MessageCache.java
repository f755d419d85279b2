// Stand-in for the push SDK (not served): the cache of deployed pages.
package storage;

import media.MediaRequest;

public interface MessageCache {
    void put(MediaRequest message);
}
