package app.listeners;

import model.ColorEnvelope;

/**
 * Listener that is told when a {@link ColorEnvelope} item has changed.
 */
public interface ItemListener extends SortLogger {
    /**
     * Updates the given {@link ColorEnvelope}.
     *
     * @param item    The {@link ColorEnvelope} to be updated.
     * @param animate Whether to animate the update.
     */
    void notifyItemChanged(ColorEnvelope item, boolean animate);
}
