// Stand-in for the push SDK (not served): the SDK's metrics (nothing here records).
package tracking;

public class MetricsTracker {
}
