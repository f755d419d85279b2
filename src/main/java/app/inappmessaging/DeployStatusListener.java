/*
 * Event-bus handler that waits for the final deploy outcome of one message. On a FAILED or
 * DEPLOYED event for the same code, it writes the status into a shared one-element array and opens
 * a latch, so a blocked caller can continue.
 */
package app.inappmessaging;

import java.util.concurrent.CountDownLatch;

import deploy.DeployEvent;
import event.EventHandler;
import event.Task;
import media.MediaRequest;
import status.StatusUtil;

public final class DeployStatusListener implements EventHandler
{
    public final MediaRequest message;
    /**
     * One-element array shared with the caller: slot 0 receives the status and is read after the
     * latch opens.
     */
    public final int[] result;
    public final CountDownLatch latch;

    public DeployStatusListener(MediaRequest message, int[] result, CountDownLatch latch)
    {
        this.message = message;
        this.result = result;
        this.latch = latch;
    }

    @Override
    public final void dispatch(Task task)
    {
        DeployEvent e = (DeployEvent) task;
        if(e != null)
        {
            // Other statuses and events for other codes are ignored, so the latch opens only on a
            // terminal status for this message's code.
            if((StatusUtil.matches(e.status, StatusUtil.FAILED) || StatusUtil.matches(e.status, StatusUtil.DEPLOYED)) && e.message.code.equals(message.code))
            {
                result[0] = e.status;
                latch.countDown();
            }
        }
    }
}
