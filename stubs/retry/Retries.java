// Stand-in for datatransport (transport-runtime / transport-backend-cct, Google Maven only; as ActionHandler names it): one attempt of a retried request.
package retry;

import java.io.IOException;

public final class Retries {
    private Retries() {
    }

    public interface Attempt {
        Object sendRequest(Object request) throws IOException;
    }
}
