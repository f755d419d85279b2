package richmedia;

import notification.Event;
import data.Managers;
import data.Settings;

/**
 * The abstract {@link Listener} implementation to handle an event considering the current rules.
 */
public abstract class AbstractListener implements Listener {
    /**
     * Managers.settings is read once, at construction; a later reassignment is not seen here.
     */
    public final Settings config = Managers.settings;

    @Override
    public void onEvent(final Event event) {
        // Rules are re-read on every event, so toggling them takes effect at once.
        if (!this.config.rules.enabled) return;
        this.handleEvent(event);
    }

    @SuppressWarnings("unused")
    public abstract void handleEvent(final Event event);
}
