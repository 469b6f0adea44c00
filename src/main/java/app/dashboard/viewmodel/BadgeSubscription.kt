package app.dashboard.viewmodel

import androidx.core.content.ContextCompat
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.DashboardActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows a count badge on the bottom navigation while the count is positive and removes it at zero
 * or below.
 */
class BadgeSubscription(private val activity: DashboardActivity) {
    suspend fun subscribe() {
        activity.baseViewModel.badgeCount.collectLatest { badgeCount ->
            if (badgeCount > 0){
                val badge = activity.binding.bottomNav.b()
                badge.o(ContextCompat.getColor(activity, R.color.red_500))
                badge.p(ContextCompat.getColor(activity, R.color.white))
                badge.r(true)

                // A count of 1 uses b() on the badge instead of showing the number; larger counts
                // are shown as numbers.
                if(badgeCount > 1) {
                    badge.q(badgeCount)
                } else {
                    badge.b()
                }
            } else {
                activity.binding.bottomNav.d()
            }
        }
    }
}
