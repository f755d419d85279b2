// Stand-in for the push SDK (not served): the SDK's default request queue.
package core;

import network.RequestQueue;

public final class Defaults {
    public static RequestQueue requestQueue;

    private Defaults() {
    }
}
