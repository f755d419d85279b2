// Stand-in for the push SDK (not served): the SDK's single instance with its service context and dispatcher.
package sdk;

import data.ServiceContext;
import dispatch.Dispatcher;

public class Sdk {
    public static Sdk instance = new Sdk();

    public final ServiceContext serviceContext = new ServiceContext();
    public Dispatcher dispatcher;
}
