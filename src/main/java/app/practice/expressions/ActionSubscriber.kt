/*
 * Collects the screen model's actions for the practice expressions fragment and carries each one
 * out, either by changing the list's item animator, by navigating to another activity or screen,
 * or by launching the tooltip flow. Opening the expression list passes its type as bundle extras
 * and uses a left slide transition. The collect keeps the calling coroutine suspended for as long
 * as actions arrive.
 */
package app.practice.expressions

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.navigation.navigateSafely
import app.overlay.overrideTransition
import com.application.xeropan.R
import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListActivity
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment
import feature.expressionlist.ExpressionListActivityArgs
import app.navigation2.startLesson
import app.navigation2.startShop
import androidx.navigation.fragment.findNavController
import practice.ActionPracticeToInfoFragment

internal suspend fun PracticeExpressionsFragment.subscribeToActions() {
    screenModel.actions.collect {
        when(it) {
            // ExpressionItemAnimator finishes removals of view type 1 at once without animating
            // them, while null turns item animations off entirely.
            PracticeAction.EnableItemAnimations -> requireBinding.list.itemAnimator = ExpressionItemAnimator()
            PracticeAction.DisableItemAnimations -> requireBinding.list.itemAnimator = null
            is PracticeAction.NavigateToExpressionList -> {
                with(requireActivity()) {
                    startActivity(Intent(this, ExpressionListActivity::class.java).apply {
                        putExtras(
                            ExpressionListActivityArgs(
                                type = it.type
                            ).toBundle()
                        )
                    })
                    overrideTransition(
                        R.anim.slide_in_left,
                        R.anim.slide_out_left
                    )
                }
            }
            is PracticeAction.NavigateToLesson -> requireActivity().startLesson(it.lessonArguments)
            PracticeAction.NavigateToExpressionStrengthInfo -> findNavController()
                .navigateSafely(
                    ActionPracticeToInfoFragment(
                        InfoType.ExpressionStrength
                    )
                )

            is PracticeAction.NavigateToSales -> requireActivity().startShop(
                ShopActivityStartDestination.Sales(
                    it.salesMode
                ),
                launcher = null
            )

            // The tooltip flow runs in its own coroutine in the view lifecycle scope, so it
            // doesn't hold up collection of later actions and is cancelled when the view is
            // destroyed.
            PracticeAction.StartPracticeComponentsTooltipFlow -> viewLifecycleOwner.lifecycleScope.launch {
                animateStrength(this@subscribeToActions)
            }
        }
    }
}
