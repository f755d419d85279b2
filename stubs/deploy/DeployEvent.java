// Stand-in for the push SDK (not served): the outcome of a page download (status 3 deployed, 4 failed).
package deploy;

import event.Task;
import media.MediaRequest;

public class DeployEvent implements Task {
    public final int status;
    public final MediaRequest message;

    public DeployEvent(int status, MediaRequest message) {
        this.status = status;
        this.message = message;
    }
}
