/*
 * Mirrors the view model's badge count onto the classroom item of the bottom navigation bar, and
 * keeps collecting the count flow for as long as the coroutine that calls subscribe is running.
 */
package app.dashboard.viewmodel

import androidx.core.content.ContextCompat
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.DashboardActivity
import kotlinx.coroutines.flow.collectLatest

class BadgeSubscription(private val activity: DashboardActivity) {
    suspend fun subscribe() {
        activity.viewModel.badgeCount.collectLatest { badgeCount ->
            if (badgeCount > 0){
                // getOrCreateBadge reuses an existing badge, so each new positive count restyles
                // the same badge rather than adding another one.
                val badge = activity.binding.bottomNav.getOrCreateBadge(R.id.nav_classroom)
                badge.setBackgroundColor(ContextCompat.getColor(activity, R.color.red_500))
                badge.setBadgeTextColor(ContextCompat.getColor(activity, R.color.white))
                badge.setVisible(true)

                // A count of 1 clears the number on the badge instead of showing the number; larger counts
                // are shown as numbers.
                if(badgeCount > 1) {
                    badge.setNumber(badgeCount)
                } else {
                    badge.clearNumber()
                }
            } else {
                // A count of zero or below removes the badge entirely, so the next positive count
                // creates and styles it again.
                activity.binding.bottomNav.removeBadge(R.id.nav_classroom)
            }
        }
    }
}
