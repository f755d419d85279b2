// Stand-in for the push SDK (not served): the request for the SDK's remote config.
package data;

public class Payload {
    public final String method = "getConfig";
}
