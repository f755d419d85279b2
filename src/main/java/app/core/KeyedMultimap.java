/*
 * Pairs a MultimapBackend with a map; both references are stored as passed and never reassigned.
 */
package app.core;

import java.util.Map;

/**
 * A multimap's view from each key to its value collection: map is the part of the backend's map
 * this view covers.
 */
public class KeyedMultimap {
    public final MultimapBackend backend;
    public final Map map;

    public KeyedMultimap(MultimapBackend backend, Map map) {
        this.backend = backend;
        this.map = map;
    }
}
