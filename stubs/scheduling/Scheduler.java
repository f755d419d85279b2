// Stand-in for the push SDK (not served): the SDK's task scheduler (nothing here schedules).
package scheduling;

public class Scheduler {
}
