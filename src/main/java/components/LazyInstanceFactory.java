/*
 * Caches one object per key, with subclasses supplying create().
 */
package components;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds one instance per key on first get() and hands the same one out afterwards.
 */
public abstract class LazyInstanceFactory {
    private final Map<Object, Object> instances = new HashMap<>();

    public abstract Object create(Object key);

    public Object get(Object key) {
        synchronized (instances) {
            Object instance = instances.get(key);
            // create() runs under the lock, so concurrent first calls build only once; a null
            // result is not kept and is built again on the next call.
            if (instance == null) {
                instance = create(key);
                instances.put(key, instance);
            }
            return instance;
        }
    }
}
