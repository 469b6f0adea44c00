/*
 * Adapts the generated bindings' calls to the view extensions they wrap. A Boolean? flag is passed
 * on as true only when it is exactly true. The style and icon adapters skip the call while their
 * value is null. The remaining values are handed over unchanged, null included.
 */
@file:JvmName("BindingCallsKt")

package app.ui.bindings

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.injection.LessonContent2
import app.model.AuthButtonStyle
import app.model.ButtonStyle
import app.model.Result
import com.airbnb.lottie.LottieAnimationView
import com.belriria.student.model.core.LessonType
import translation.ExpressionStrength

/*
 * The binding adapters of ViewExtensionsKt and AuthButtonStylesKt in the form the generated
 * bindings call them: the view first, then the bound values, which may be null before the first
 * value arrives (a null flag counts as false).
 */

fun setVisible(view: View, isVisible: Boolean?) = view.setVisible(isVisible == true)

fun setInvisible(view: View, isInvisible: Boolean?) = view.setInvisible(isInvisible == true)

fun setVisibleOrInvisible(view: View, isVisibleOrInvisible: Boolean?) = view.setVisibleOrInvisible(isVisibleOrInvisible == true)

/**
 * Passes the value itself rather than a flag, so the extension decides from its nullness.
 */
fun setVisibleIfNotNull(view: View, any: Any?) = view.setVisibleIfNotNull(any)

fun setGone(view: View, isGone: Boolean?) = view.setGone(isGone == true)

fun setHtmlText(view: TextView, text: String?) = view.setHtmlText(text)

fun setLessonBackground(view: ViewGroup, lessonType: LessonType?) = view.setLessonBackground(lessonType)

fun setVisibilityFromResult(view: View, result: Result<*>?) = view.setVisibilityFromResult(result)

fun setVisibleIfHasComponents(view: View, result: Result<LessonContent2>?) = view.setVisibleIfHasComponents(result)

fun setExpressionStrengthIcon(view: View, expressionStatus: ExpressionStrength?) {
    // A null status skips the call, so the view keeps whatever icon it last had.
    if (expressionStatus != null) view.setExpressionStrengthIcon(expressionStatus)
}

/** Shows [fullText] with the part [underlineText] underlined (all of it when that part is absent). */
fun setUnderlined(view: TextView, fullText: String?, underlineText: String?) {
    val text = fullText ?: ""
    val spannable = SpannableString(text)
    // A null or empty part gives -1 here, which leads to the whole-text branch below. A non-empty
    // part that is not found in the text also gives -1, but then nothing is underlined.
    val start = if (underlineText.isNullOrEmpty()) -1 else text.indexOf(underlineText)
    if (start >= 0) {
        // start is non-negative only when underlineText is non-empty, so it is non-null here; for
        // example, "Read the terms" with "terms" underlines characters 9 to 14.
        spannable.setSpan(UnderlineSpan(), start, start + underlineText!!.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else if (underlineText.isNullOrEmpty()) {
        spannable.setSpan(UnderlineSpan(), 0, text.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    view.text = spannable
}

fun setAuthButtonBackground(view: ConstraintLayout, buttonStyle: AuthButtonStyle?, isEnabled: Boolean?) {
    // A null isEnabled is treated as disabled, and a null style leaves the background untouched.
    if (buttonStyle != null) view.setAuthButtonBackground(buttonStyle, isEnabled == true)
}

fun setSocialIcon(view: FrameLayout, buttonStyle: AuthButtonStyle?) {
    if (buttonStyle != null) view.setSocialIcon(buttonStyle)
}

fun applyButtonTextColor(view: LottieAnimationView, style: ButtonStyle?) {
    if (style != null) view.applyButtonTextColor(style)
}
