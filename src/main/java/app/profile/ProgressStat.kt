/*
 * Lists the profile's progress statistics, each with its text colour, icon and title string
 * resources; secondTitle is nullable for stats with only one title.
 */
package app.profile

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.application.xeropan.R

enum class ProgressStat(
    @ColorRes val textColor: Int,
    @DrawableRes val icon: Int,
    @StringRes val firstTitle: Int,
    @StringRes val secondTitle: Int?
) {
    STARS(
        R.color.progress_stars,
        R.drawable.ic_gradient_star,
        R.string.collected_stars_title,
        R.string.perfectly_solved_lessons
    ),
    STREAK(
        R.color.progress_streak,
        R.drawable.ic_streak,
        R.string.current_streak_title,
        R.string.longest_streak_title
    ),
    /**
     * The only stat without a second title, so users of secondTitle must handle null.
     */
    TIME_SPENT_IN_APP(
        R.color.progress_app_time,
        R.drawable.ic_timer,
        R.string.time_spent_in_app_title,
        null
    )
}
