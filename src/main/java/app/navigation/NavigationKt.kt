/*
 * NavController extensions that navigate by action only when a condition holds. They also guard
 * against quick repeated taps. Both public functions hand a condition to performSafeNavigation. It
 * checks a process-wide lock, sets the lock and adds a one-shot listener before calling navigate.
 * When a destination change arrives, the lock is released 250 ms later. Because the lock is
 * global, it is shared by every NavController in the process.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import config.NavigationConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass

private const val PREVENT_MULTIPLE_NAVIGATION_DELAY = 250L
/**
 * This flag is set for the whole process, not per controller. While it is true, all navigations
 * through these helpers are ignored unless NavigationConfig disables the lock.
 */
private val isNavigating = AtomicBoolean(false)

/**
 * The current destination must define the action by its id. The action's target must also be found
 * from the current graph, or from the parent graph of the current destination. Otherwise the call
 * returns without navigating.
 */
fun NavController.navigateSafe(directions: NavDirections) {
    performSafeNavigation(
        navController = this,
        directions = directions,
        condition = {
            val currentDestination = currentDestination ?: return@performSafeNavigation false
            val action = currentDestination.getAction(directions.actionId)
                ?: return@performSafeNavigation false
            val destination = this.currentDestination ?: return@performSafeNavigation false
            // Look the target up in the current graph, or in the parent graph of the current destination
            (destination as? NavGraph ?: destination.parent)
                ?.findNode(action.destinationId, true) != null
        }
    )
}

/**
 * Checks that the graph defines the action. It skips navigation when the current route string
 * equals destinationClass's qualified name, which avoids pushing the same screen twice.
 */
fun NavController.navigateSafelyToDestination(directions: NavDirections, destinationClass: KClass<*>) {
    performSafeNavigation(
        navController = this,
        directions = directions,
        condition = {
            graph.getAction(directions.actionId) != null &&
                    currentDestination?.route != destinationClass.qualifiedName
        }
    )
}

private fun performSafeNavigation(
    navController: NavController,
    directions: NavDirections,
    navOptions: NavOptions? = null,
    condition: () -> Boolean
) {
    // With the lock disabled, only the condition gates navigation. A call made while the flag is
    // set is dropped, not queued.
    if (NavigationConfig.isNavigationLockDisabled() || !isNavigating.get()) {
        if (!condition()) {
            return
        }

        // The flag is set before navigate runs, so a second call in the same frame sees it and is
        // ignored.
        isNavigating.set(true)

        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                // Releasing the flag is delayed on the main thread. This keeps taps arriving
                // within 250 ms after the change blocked.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(PREVENT_MULTIPLE_NAVIGATION_DELAY)
                    isNavigating.set(false)
                }
                // The listener removes itself after its first callback, so each navigation adds
                // and clears exactly one listener.
                navController.removeOnDestinationChangedListener(this)
            }
        })

        navController.navigate(directions.actionId, directions.arguments, navOptions)
    }
}
