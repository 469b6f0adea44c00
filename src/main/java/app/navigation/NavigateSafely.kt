/*
 * Guards NavController navigation against directions the current screen no longer has. The
 * extension checks the action id against the current destination, then the graph's actions, then
 * the graph's nodes, and navigates only if one of them knows it. The JvmName wrapper gives Java
 * callers a plain static call.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates along [directions] only when the current destination (or the graph) knows the
 * action, so a second tap after the screen already moved on does nothing instead of throwing.
 */
fun NavController.navigateSafely(directions: NavDirections) {
    // With no current destination there is nothing to navigate from, so the call does nothing.
    val destination = currentDestination ?: return
    // Also accepted when the id names a node of the graph directly rather than an action.
    val known = destination.getAction(directions.actionId) != null ||
        graph.getAction(directions.actionId) != null ||
        graph.findNode(directions.actionId) != null
    if (!known) return
    // The check alone does not cover a destination that changes before navigate runs. Swallowing
    // IllegalArgumentException covers that case.
    try {
        navigate(directions)
    } catch (e: IllegalArgumentException) {
        // The destination was left between the check and the call.
    }
}

@JvmName("navigateSafelyWith")
fun navigateSafely(navController: NavController, directions: NavDirections) =
    navController.navigateSafely(directions)
