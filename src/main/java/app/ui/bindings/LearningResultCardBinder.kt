/*
 * Binding helpers that fill one part of a learning-result card from a ProgressStat type and
 * optional LearningStats. A card has parts 1 and 2. For TIME_SPENT_IN_APP, part 2's title and
 * value are hidden, and part 1 pairs the minutes ticker with a unit label set by setSpentTimeText.
 * When stats are null, the time label is hidden and the ticker keeps its old value.
 */
package app.ui.bindings

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.xeropan.R
import com.robinhood.ticker.TickerView
import app.profile.ProgressStat
import app.learning.LearningStats

fun setSpentTimeText(view: TextView, cardType: ProgressStat, stats: LearningStats?, useHours: Boolean) {
    // Only one of the two unit labels is meant to show for given stats: hours=0 and minutes=5
    // shows the useHours label, hours=2 and minutes=0 shows the other, and 0/0 falls to the
    // non-useHours label.
    val visible = (cardType == ProgressStat.TIME_SPENT_IN_APP && stats != null) && (
            (stats.minutes > 0 && useHours) || (stats.hours > 0 && !useHours) || (stats.hours == 0 && stats.minutes == 0 && !useHours)
            )
    view.visibility = if(visible) View.VISIBLE else View.GONE
    val time = when {
        stats != null && visible -> view.context.run { if(useHours) {
            getString(R.string.spent_in_app_time_hours) }
        else getString(R.string.spent_in_app_time_minutes) }
        else -> null
    }
    view.text = time
    view.setTextColor(ContextCompat.getColor(view.context, cardType.textColor))
}

fun setStatValue(view: TickerView, cardType: ProgressStat, resultCardPart: Int, stats: LearningStats?) {
    // The ticker is always hidden for TIME_SPENT part 2, and for part 1 when stats are missing or
    // minutes is zero or less.
    view.visibility = if((cardType == ProgressStat.TIME_SPENT_IN_APP && resultCardPart == 2)
        || (cardType == ProgressStat.TIME_SPENT_IN_APP && resultCardPart == 1 && (stats == null || stats.minutes <= 0))) View.GONE else View.VISIBLE

    stats ?: return

    view.setTextColor(ContextCompat.getColor(view.context, cardType.textColor))

    val value = when(cardType) {
        ProgressStat.STARS -> if(resultCardPart == 1) stats.sessionStars else stats.totalStars
        ProgressStat.STREAK -> if(resultCardPart == 1) stats.sessionStreak else stats.totalStreak
        ProgressStat.TIME_SPENT_IN_APP -> stats.minutes
    }
    // The first bind, when text is still null, shows the value at once with no rolling; later
    // changes roll over 500 ms.
    if(view.text == null) {
        view.animationDuration = 0
    }
    view.text = value.toString()
    view.animationDuration = 500
}

fun setCardTitle(view: TextView, cardType: ProgressStat, resultCardPart: Int) {
    view.visibility = if(cardType == ProgressStat.TIME_SPENT_IN_APP && resultCardPart == 2) View.GONE else View.VISIBLE
    view.setTextColor(ContextCompat.getColor(view.context, cardType.textColor))
    // A part other than 1 or 2 throws, and a null title resource leaves the text null.
    val title = when(resultCardPart) {
        1 -> cardType.firstTitle
        2 -> cardType.secondTitle
        else -> throw IllegalStateException("There is no such part of learning result card")
    }?.let { view.context.getString(it) }
    view.text = title
}
