package util;

import media.MediaRequest;
import event.Task;

/**
 * {@link Task} that carries a {@link MediaRequest}.
 */
public class RequestWrapper implements Task {
    /**
     * Public and mutable; the constructor stores whatever it is given, null included.
     */
    public MediaRequest request;

    public RequestWrapper(MediaRequest request) {
        this.request = request;
    }
}
