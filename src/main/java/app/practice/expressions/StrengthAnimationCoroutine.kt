package app.practice.expressions

import com.belriria.student.feature.dashboard.practice.PracticeFragment
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment

suspend fun animateStrength(fragment: PracticeExpressionsFragment) {
    // the tab tooltip is only shown when hosted in a PracticeFragment
    (fragment.parentFragment as? PracticeFragment)?.run {
        val binding = currentBinding
        fragment.practicePagerTooltip.showAndAwait(binding.tabLayoutContainer)
    }

    // Reported after the pager tooltip closes, or at once if it was skipped.
    fragment.screenModel.onPracticeTooltipShown()
    fragment.practiceVocabularyStrengthTooltip.showAndAwait(fragment.requireBinding().expressionStrength.strengthLottieView) // show the tooltip
}
