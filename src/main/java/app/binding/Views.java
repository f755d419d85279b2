/*
 * Shared lookup for every binding in this package, failing at once on a missing id.
 */
package app.binding;

import android.view.View;

/**
 * Looks up the views of a binding. A missing view fails the same way generated view binding does.
 */
final class Views {

    private Views() {
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked. A view of the wrong class passes here and throws
        // ClassCastException where the caller's typed result is used.
        return (T) view;
    }
}
