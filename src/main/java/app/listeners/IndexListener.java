package app.listeners;

import com.skydoves.colorpickerview.listeners.ColorPickerViewListener;

/**
 * Listener that is told which index to highlight.
 */
public interface IndexListener extends ColorPickerViewListener {
    /**
     * Highlights the item at the given index.
     *
     * @param index   The index to highlight.
     * @param animate True to animate the selection; false otherwise.
     */
    void selectIndex(int index, boolean animate);
}
