// Stand-in for the push SDK (not served): the SDK's single instance with its service context and dispatcher.
package sdk;

import data.ServiceContext;
import data.Settings;
import dispatch.Dispatcher;

public class Sdk {
    public static Sdk instance = new Sdk();

    public final ServiceContext serviceContext = new ServiceContext();
    public Dispatcher dispatcher;

    /** The SDK's configuration: its settings. */
    public static class Config {
        public final Settings settings = new Settings();
    }

    public final Config config = new Config();
}
