/*
 * Once the Lottie composition loads, animates the vocabulary-strength view from its current
 * progress to the passive/active ratio. Min and max progress confine playback to the span between
 * those two values. Speed is scaled so that span takes the resource duration, and a negative speed
 * plays it backwards when the ratio is lower.
 */
package app.ui.bindings

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.application.xeropan.R
import app.expressions.ExpressionStatistics
import kotlin.math.max
import kotlin.math.min

class VocabularyLottieListener(
    private val lottieView: LottieAnimationView,
    private val expressionStatistics: ExpressionStatistics
) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition) {
        val ratio = expressionStatistics.passiveActiveRatio
        val animDuration = lottieView.resources.getInteger(R.integer.vocabulary_strength_anim_duration).toFloat()
        // When progress already equals the ratio, the range is left alone and neither branch below
        // plays.
        if ((lottieView.progress) != ratio) {
            lottieView.setMinProgress(min(lottieView.progress, ratio))
            lottieView.setMaxProgress(max(lottieView.progress, ratio))
        }

        when {
            lottieView.progress < ratio -> {
                // Example: a 2000 ms composition at progress 0.2, a ratio of 0.6 and animDuration
                // 800 give speed 2000*0.4/800 = 1.0, so the 800 ms span plays in 800 ms.
                lottieView.speed = (lottieView.duration.toFloat() * (ratio - lottieView.progress)) / animDuration
                lottieView.playAnimation()
            }
            lottieView.progress > ratio -> {
                // The same scaling as above, but negated, so playback runs backwards from the
                // current progress down to the ratio.
                lottieView.speed = (lottieView.duration.toFloat() * (lottieView.progress - ratio) * -1) / animDuration
                lottieView.playAnimation()
            }
        }
    }
}
