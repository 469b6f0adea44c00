/*
 * Menu callback that navigates the NavController to the destination whose id matches the selected
 * item. It uses single-top launching and restored state. Animations depend on whether the target
 * is an activity destination. Items outside the secondary category also pop back to the graph's
 * start destination, saving state. Navigation failures are logged rather than thrown.
 */
package com.google.android.material.navigation

import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.o0_2
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.application.xeropan.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import navigationui.DestinationMatcher

class e_2(
    c: BottomNavigationView
) : MenuBuilder.Callback {

    @JvmField
    val c: NavigationBarView = c

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // When this returns null the selection is not handled and the method returns false.
        NavigationBarView.a(c)?.let {
            val navController = (NavigationBarView.a(c) as o0_2).d as NavController

            val options = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .apply {
                    // Both !! throw if there is no current destination or it has no parent.
                    // findNode with true also searches enclosing graphs.
                    if (navController.currentDestination!!.parent!!.findNode(item.itemId, true) is ActivityNavigator.Destination) {
                        // Activity destinations take view animations from R.anim, while the other
                        // branch uses the R.animator resources.
                        setEnterAnim(R.anim.nav_default_enter_anim)
                            .setExitAnim(R.anim.nav_default_exit_anim)
                            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                    } else {
                        setEnterAnim(R.animator.nav_default_enter_anim)
                            .setExitAnim(R.animator.nav_default_exit_anim)
                            .setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
                            .setPopExitAnim(R.animator.nav_default_pop_exit_anim)
                    }
                    // An order carrying the CATEGORY_SECONDARY bits skips the pop. A primary item
                    // clears the stack back to the start destination, keeping the start entry and
                    // saving the popped state so restoreState can bring it back.
                    if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
                        setPopUpTo(navController.graph.findStartDestination().id, false, true)
                    }
                }
                .build()
            try {
                // Throws IllegalArgumentException when the id cannot be reached from the current
                // destination. That case is logged and falls through to return true.
                navController.navigate(item.itemId, null, options)
                val currentDestination = navController.currentDestination
                // Reaching the item's destination yields false, every other outcome true
                if (currentDestination != null && DestinationMatcher.matches(currentDestination, item.itemId)) {
                    return false
                }
            } catch (e: IllegalArgumentException) {
                Log.i(
                    "NavigationUI",
                    "Ignoring onNavDestinationSelected for MenuItem "
                            + NavDestination.getDisplayName(
                        navController.context,
                        item.itemId
                    )
                            + " as it cannot be found from the current destination " +
                            navController.currentDestination,
                    e
                )
            }
            return true
        }

        return false
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
    }

}
