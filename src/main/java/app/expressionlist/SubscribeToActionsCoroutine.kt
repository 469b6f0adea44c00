/*
 * Collects the expression list screen model's action flow and carries out each action on the
 * fragment. Actions either switch the list's item animator or navigate to a lesson, the flashcard
 * bottom sheet, the sales page or the shop. subscribe suspends while collecting, so the caller
 * must run it in its own coroutine. Actions are handled one by one in emit, in the order they
 * arrive.
 */
package app.expressionlist

import androidx.navigation.fragment.findNavController
import app.navigation2.LessonNavigator
import app.navigation.navigateSafely
import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment
import kotlinx.coroutines.flow.FlowCollector

object SubscribeToActionsCoroutine {
    class ActionCollector(
        private val fragment: ExpressionListFragment,
    ) : FlowCollector<ExpressionListAction> {
        override suspend fun emit(value: ExpressionListAction) {
            when (value) {
                ExpressionListAction.EnableItemAnimations -> {
                    // A new animator is created for every enable action, so changes between
                    // view-type 0 holders are not animated while all other animations still play.
                    fragment.binding.expressionItems.itemAnimator =
                        ReuseBlockingItemAnimator()
                }

                ExpressionListAction.DisableItemAnimations -> {
                    // With no animator, list updates are applied without any item animation.
                    fragment.binding.expressionItems.itemAnimator = null
                }

                is ExpressionListAction.NavigateToLesson -> {
                    // Lesson and shop targets go through LessonNavigator with the host activity,
                    // and requireActivity throws if the fragment is not attached.
                    LessonNavigator.navigateToLesson(fragment.requireActivity(), value.lessonArguments)
                }

                is ExpressionListAction.NavigateToFlashCardBottomSheet -> {
                    // The bottom sheet opens through the fragment's NavController, with the
                    // expression passed as the action's argument.
                    fragment.findNavController()
                        .navigateSafely(
                            ActionExpressionListFragmentToFlashCardBottomSheetFragment2(
                                value.expression,
                            ),
                        )
                }

                is ExpressionListAction.NavigateToSales -> {
                    // The sales mode is wrapped in the shop's Sales start destination, while
                    // NavigateToShop opens the plain Shop destination.
                    LessonNavigator.navigateToShop(
                        fragment.requireActivity(),
                        ShopActivityStartDestination.Sales(value.salesMode),
                    )
                }

                ExpressionListAction.NavigateToShop -> {
                    LessonNavigator.navigateToShop(
                        fragment.requireActivity(),
                        ShopActivityStartDestination.Shop,
                    )
                }
            }
        }
    }

    suspend fun subscribe(fragment: ExpressionListFragment) {
        fragment
            .screenModel
            .actions
            .collect(ActionCollector(fragment))
    }
}
