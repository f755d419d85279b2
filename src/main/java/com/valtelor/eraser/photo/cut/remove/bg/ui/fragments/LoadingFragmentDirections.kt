/*
 * Holds the two argument-free navigation actions out of the loading screen, to home and to design,
 * and the guarded navigate used to follow them.
 */
package com.valtelor.eraser.photo.cut.remove.bg.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.valtelor.eraser.photo.cut.remove.bg.R

object LoadingFragmentDirections {
    fun actionLoadingToHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loadingFragment_to_mainFragment)

    fun actionLoadingToDesign(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loadingFragment_to_designFragment)
}

/**
 * Navigates only when the current destination knows the action, so a second result arriving
 * after the screen was left does nothing.
 */
fun NavController.safeNavigate(directions: NavDirections) {
    // A null current destination counts as not knowing the action; getAction also looks in the
    // parent graphs.
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}
