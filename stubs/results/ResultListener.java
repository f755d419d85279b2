// Stand-in for the push SDK (not served; its classes as ActionHandler names them): told the result of a request.
package results;

public interface ResultListener {
    void onResult(Result result);
}
