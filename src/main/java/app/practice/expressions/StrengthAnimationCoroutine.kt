package app.practice.expressions

import com.belriria.student.feature.dashboard.practice.PracticeFragment
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment

suspend fun animateStrength(fragment: PracticeExpressionsFragment) {
    // the tab tooltip is only shown when hosted in a PracticeFragment
    (fragment.parentFragment as? PracticeFragment)?.run {
        val binding = currentBinding!!
        fragment.practicePagerTooltip.awaitAlignBottom(binding.tabLayout)
    }

    // Reported after the pager tooltip closes, or at once if it was skipped.
    fragment.screenModel.showOverlay()
    fragment.practiceVocabularyStrengthTooltip.awaitAlignBottom(fragment.requireBinding.footer.animationView) // show the tooltip
}
