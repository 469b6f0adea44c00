package practice

import app.content.TimerVisibility
import com.belriria.student.model.user.User

class TimerVisibilityMapper {
    // Pro users never see the timer; others see it only when the overlay may be shown
    suspend operator fun invoke(
        canShowOverlay: Boolean,
        user: User
    ): TimerVisibility {
        // Pro users always get HIDE; a non-pro user gets SHOW only when canShowOverlay is true.
        return when {
            !user.isPro -> when {
                canShowOverlay -> TimerVisibility.SHOW
                else -> TimerVisibility.HIDE
            }
            else -> TimerVisibility.HIDE
        }
    }
}
