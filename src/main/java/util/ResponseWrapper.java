package util;

import media.MediaRequest;
import event.Task;

/**
 * {@link Task} that carries a {@link MediaRequest}.
 */
public class ResponseWrapper implements Task {
    /**
     * Public and mutable; the constructor stores whatever it is given, null included.
     */
    public MediaRequest request;

    public ResponseWrapper(MediaRequest request) {
        this.request = request;
    }
}
