/*
 * Small view binding helpers that map booleans, nullable values and model enums onto visibility,
 * colors, drawables, progress and text. The HTML helpers render markup with fromHtml and swap link
 * spans for click handlers; LinkMovementMethod must be set so those handlers get taps. Each
 * function changes only its receiver, and there is no shared state between them.
 */
@file:JvmName("ViewExtensionsKt")

package app.ui.bindings

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import app.lesson.FlowProgress
import app.lesson2.LessonSharedViewModel
import app.factory.exercise.AnswerState as ExerciseStyle
import app.factory.exercise.background
import app.factory.exercise.textColor
import app.injection.LessonContent2
import app.model.Result
import com.application.xeropan.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.belriria.student.model.core.LessonType
import span.ExclusiveSpan
import html.fromHtml
import translation.ExpressionStrength
import java.util.regex.Pattern
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.robinhood.ticker.TickerView
import app.level.items.ListItem
import app.lesson.LessonCompletionStatus
import lessons.LessonType2

/**
 * False gives GONE, which frees the layout space; setVisibleOrInvisible uses INVISIBLE instead,
 * which keeps it.
 */
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * The flag is inverted: true hides the view but keeps its space.
 */
fun View.setInvisible(isInvisible: Boolean) {
    visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

fun View.setVisibleOrInvisible(isVisibleOrInvisible: Boolean) {
    visibility = if (isVisibleOrInvisible) View.VISIBLE else View.INVISIBLE
}

fun View.setVisibleIfNotNull(any: Any?) {
    visibility = if (any != null) View.VISIBLE else View.GONE
}


/**
 * The flag is inverted: true removes the view from layout.
 */
fun View.setGone(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}

fun TextView.setUnderlined() {
    paint?.isUnderlineText = true
}

fun TextView.setTextColorForState(state: ExerciseStyle) {
    setTextColor(getColor(context, state.textColor))
}

fun TextView.setTextFromResource(id: Int?) {
    // A null id clears the text instead of leaving the old text in place.
    text = id?.let { context.resources.getText(it) } ?: ""
}

/**
 * Only CHAT_BOT gets the base background; null and every other type get the lesson flow color.
 */
fun ViewGroup.setLessonBackground(lessonType: LessonType?) {
    background = ColorDrawable(
        getColor(context,
        if (lessonType == LessonType.CHAT_BOT) R.color.base_background else R.color.lesson_flow_bg)
    )
}

fun TextView.setHtmlTextWithLinks(text: String?, onLinkClick: ((id: Long) -> Unit)?) {
    val htmlTrimmed = if (text == null) "" else {
        // The non-greedy match removes each style block on its own, so text between two blocks is
        // kept.
        val htmlCleared = text.replace("<style([\\s\\S]+?)</style>".toRegex(), "")
        val styled = htmlCleared.fromHtml()
        styled.trim()
    }

    val styledText = SpannableStringBuilder(htmlTrimmed)
    val urlSpans = styledText.getSpans(0, htmlTrimmed.length, URLSpan::class.java)
    // Each URLSpan is replaced by a click handler on the same range with the same flags, and the
    // URLSpan is removed so it cannot also react to the tap.
    for (span in urlSpans) {
        val start = styledText.getSpanStart(span)
        val end = styledText.getSpanEnd(span)
        val flags = styledText.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                // With no callback, tapping a link does nothing.
                onLinkClick?.apply {
                    val link = span.url
                    var linkId = ""
                    // The id is the run of digits starting at the first digit, e.g. "lesson/42" gives
                    // 42. A link with no digit, or an id too large for a Long, reports no click.
                    for (c in link.indices) {
                        if (Character.isDigit(link[c])) {
                            linkId = link.substring(c).takeWhile { Character.isDigit(it) }
                            break
                        }
                    }
                    linkId.toLongOrNull()?.let { invoke(it) }
                }
            }
        }
        styledText.setSpan(clickable, start, end, flags)
        styledText.setSpan(ExclusiveSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        styledText.removeSpan(span)
    }

    // Without this movement method the clickable spans receive no taps.
    movementMethod = LinkMovementMethod.getInstance()

    setText(styledText)
}

fun FrameLayout.setBackgroundForState(state: ExerciseStyle) {
    background = getDrawable(context, state.background)
}

fun TextView.setHtmlText(text: String?) {
    this.text = text?.fromHtml()
}

@JvmName("setClickableHtml")
internal fun TextView.setClickableHtml(text: String?, sharedViewModel: LessonSharedViewModel) {
    // Null text leaves the view's current text unchanged.
    if (text != null) {
        movementMethod = LinkMovementMethod.getInstance()
        // The pattern expects "cursor: text", which the next line's replacement turns a "cursor:
        // pointer" link into; the greedy .* reaches the last closing tag.
        val pattern = Pattern.compile("<a href='#' style='color: #48B0F7; cursor: text;'>.*</a>")
        val newText = text.replace("pointer", "text")
        val spannableString = SpannableString(newText.fromHtml())

        // The matcher only checks that the raw HTML contains the link; the span range is taken
        // from the link's URLSpan in the rendered text from fromHtml.
        val matcher = pattern.matcher(newText)
        val linkSpan = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
            .firstOrNull { it.url == "#" }
        // Only the first URLSpan whose url is "#" gets the handler, and only when the raw HTML
        // also matched the pattern.
        if (matcher.find() && linkSpan != null) {
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    sharedViewModel.showLoading()
                }
            }, spannableString.getSpanStart(linkSpan), spannableString.getSpanEnd(linkSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(spannableString, TextView.BufferType.SPANNABLE)
        movementMethod = LinkMovementMethod.getInstance()
    }
}

fun LinearProgressIndicator.setProgress(flowProgress: FlowProgress) {
    var progress = 0
    // A null or non-positive maximum leaves progress at 0 and avoids dividing by zero.
    flowProgress.maxProgress?.takeIf {
        it > 0
    }?.let {
        // The percentage is truncated: current 3 of max 8 gives 0.375 * 100 = 37.5, shown as 37.
        progress = ((flowProgress.currentProgress.toFloat() / flowProgress.maxProgress.toFloat()) * 100).toInt()
    }
    // The animated setProgress overload exists only from API 24.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        setProgress(progress, true)
    } else {
        this.progress = progress
    }
}

fun View.setExpressionStrengthIcon(expressionStatus: ExpressionStrength) {
    // ACTIVE gets the fullest icon, the advanced and high passive levels the second, the low and
    // mid passive levels the first.
    val res = when (expressionStatus) {
        ExpressionStrength.NONE -> R.drawable.ic_expression_strength_0
        ExpressionStrength.ACTIVE -> R.drawable.ic_expression_strength_3
        ExpressionStrength.PASSIVE_ADVANCED, ExpressionStrength.PASSIVE_HIGH -> R.drawable.ic_expression_strength_2
        ExpressionStrength.PASSIVE_LOW, ExpressionStrength.PASSIVE_MID -> R.drawable.ic_expression_strength_1
    }

    background = getDrawable(context, res)
}

fun View.setVisibilityFromResult(result: Result<*>?) {
    // Any value that is not Result.Success, null included, shows the view; only success hides it.
    visibility = if (result !is Result.Success) View.VISIBLE else View.GONE
}

fun View.setVisibleIfHasComponents(result: Result<LessonContent2>?) {
    // Gone when the result, its data or its components are null, or the list is empty.
    visibility = if (result?.data?.components.isNullOrEmpty()) View.GONE else View.VISIBLE
}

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
    // While the ticker has no text yet, the first number appears without animation; later changes
    // animate over 500 ms.
    if(text == null) {
        animationDuration = 0
    }
    text = number?.toString()
    animationDuration = 500
}

fun View.setVisibilityForModel(model: ListItem.HeaderItem) {
    // Both star counts must be present for the header to show.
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
    // While loading the star is hidden; a bonus lesson shows its first star even with no count,
    // and other lessons need a count.
    visibility = if (!model.isLoading) {
        val bonusPassed = model.lessonType == LessonType2.BONUS && stars == 1
        if (bonusPassed || model.starsCount != null) View.VISIBLE else View.GONE
    } else View.GONE

    // stars is this star's position, and a null count counts as 0: with 2 earned, star 3 is gray
    // and star 2 is gradient. Bonus lessons always use the gradient star.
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
    // Each call only starts or stops the shimmer, so bind it again whenever the flag changes.
    if(running) {
        startShimmer()
    } else {
        stopShimmer()
    }
}
