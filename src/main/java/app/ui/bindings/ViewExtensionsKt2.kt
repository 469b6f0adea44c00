@file:JvmName("ViewExtensionsKt2")

package app.ui.bindings

import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.xeropan.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.robinhood.ticker.TickerView
import app.level.items.ListItem
import app.lesson.LessonCompletionStatus
import com.belriria.student.model.core.LessonType
import lessons.LessonType2

/**
 * The when must cover every LessonCompletionStatus value, so adding a value fails to compile until
 * it gets a color here.
 */
fun View.setSolutionStatusBackground(solutionStatus: LessonCompletionStatus) {
    val color = ContextCompat.getColor(
        context,
        when(solutionStatus) {
            LessonCompletionStatus.NOT_COMPLETED -> R.color.grey_100
            LessonCompletionStatus.COMPLETED -> R.color.accent_200
            LessonCompletionStatus.PERFECTLY_COMPLETED -> R.color.yellow_200
        }
    )
    setBackgroundColor(color)
}

fun TickerView.setTickerNumber(number: Int?) {
    // A null text means nothing has been shown yet, so the first value appears without animating;
    // later changes roll over 500 ms.
    if(text == null) {
        animationDuration = 0
    }
    text = number?.toString()
    animationDuration = 500
}

fun View.setVisibilityForModel(model: ListItem.HeaderItem) {
    // The header's star row is shown only when both the current and the maximum star counts are
    // known.
    visibility = if (model.currentStars == null || model.maxStars == null) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

fun View.setBackgroundDrawableRes(res: Int) {
    background = ContextCompat.getDrawable(context, res)
}

fun FrameLayout.setStarBackground(model: ListItem.LevelContentItem, stars: Int) {
    // Loading items always hide the star; otherwise a bonus lesson shows its single star even
    // before starsCount is known.
    visibility = if (!model.isLoading) {
        val bonusPassed = model.lessonType == LessonType2.BONUS && stars == 1
        if (bonusPassed || model.starsCount != null) View.VISIBLE else View.GONE
    } else View.GONE

    // A missing starsCount counts as zero earned stars, so this slot gets the gray star unless the
    // item is a bonus lesson marked as bonus.
    val resource = if ((model.starsCount ?: 0) < stars) {
        if (model.lessonType != LessonType2.BONUS){
            R.drawable.ic_gray_star
        } else {
            R.drawable.ic_gradient_star
        }
    } else {
        R.drawable.ic_gradient_star
    }

    background = ContextCompat.getDrawable(context, resource)
}

fun ShimmerFrameLayout.setShimmerRunning(running: Boolean) {
    if(running) {
        startShimmer()
    } else {
        stopShimmer()
    }
}
