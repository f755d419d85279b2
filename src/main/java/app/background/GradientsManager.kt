/*
 * Holds six fixed two-colour pairs, parsed once when the object is first used; positions 0 through
 * 5 identify the presets.
 */
package app.background

import android.graphics.Color

/**
 * The gradient presets of the background sheet; their index is what imageBackgroundChanged logs.
 */
object GradientsManager {
    /**
     * Each IntArray has exactly two entries in the order written; reordering the list changes
     * which index a preset gets.
     */
    val gradients: List<IntArray> = listOf(
        intArrayOf(Color.parseColor("#FF5F6D"), Color.parseColor("#FFC371")),
        intArrayOf(Color.parseColor("#2193B0"), Color.parseColor("#6DD5ED")),
        intArrayOf(Color.parseColor("#8E2DE2"), Color.parseColor("#4A00E0")),
        intArrayOf(Color.parseColor("#11998E"), Color.parseColor("#38EF7D")),
        intArrayOf(Color.parseColor("#FC466B"), Color.parseColor("#3F5EFB")),
        intArrayOf(Color.parseColor("#F7971E"), Color.parseColor("#FFD200")),
    )
}
