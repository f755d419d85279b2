// Stand-in for datatransport (transport-runtime / transport-backend-cct, Google Maven only; as ActionHandler names it): the server's reply: how long to wait before the next upload.
package model;

public final class ParsedResponse {
    public final long waitMillis;

    public ParsedResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }
}
