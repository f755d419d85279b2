// Stand-in for the push SDK (not served; its classes as ActionHandler names them): the tags of a device.
package api;

import java.util.ArrayList;
import java.util.List;

public class Response {
    public final List<Object> items = new ArrayList<>();
}
