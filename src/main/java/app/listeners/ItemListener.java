package app.listeners;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorPickerViewListener;

/**
 * Listener that is told when a {@link ColorEnvelope} item has changed.
 */
public interface ItemListener extends ColorPickerViewListener {
    /**
     * Updates the given {@link ColorEnvelope}.
     *
     * @param item    The {@link ColorEnvelope} to be updated.
     * @param animate Whether to animate the update.
     */
    void notifyItemChanged(ColorEnvelope item, boolean animate);
}
