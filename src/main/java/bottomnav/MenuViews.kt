/*
 * Walks the navigation bar menu's current item views once; item views created later keep their
 * defaults until configure is called again.
 */
package bottomnav

import androidx.appcompat.widget.TooltipCompat
import androidx.core.view.children
import com.google.android.material.navigation.NavigationBarMenuView

/**
 * Settles the bottom menu's item views after each inflate or selection: no long-press tooltips
 * on the tabs.
 */
object MenuViews {
    fun configure(menuView: NavigationBarMenuView) {
        menuView.children.forEach { item ->
            TooltipCompat.setTooltipText(item, null)
            // Returning true consumes the long press, so the default long-click handling does not
            // run.
            item.setOnLongClickListener { true }
        }
    }
}
