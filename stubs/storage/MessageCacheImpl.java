// Stand-in for the push SDK (not served): the cache of deployed pages, by code.
package storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import media.MediaRequest;

public class MessageCacheImpl implements MessageCache {
    private final Map<String, MediaRequest> byCode = new ConcurrentHashMap<>();

    @Override
    public void put(MediaRequest message) {
        byCode.put(message.code, message);
    }

    public MediaRequest getByCode(String code) {
        return code == null ? null : byCode.get(code);
    }
}
