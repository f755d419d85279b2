// Stand-in for the push SDK's result callback (not served).
package results;

public interface ResultCallback {
    void onState(Result result);
}
