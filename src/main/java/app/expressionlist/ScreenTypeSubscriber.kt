/*
 * Keeps the toolbar title of the expression list in step with the screen type. subscribe collects
 * non-null types from the fragment's screen model and passes each one to a title updater, which
 * picks the matching string resource.
 */
package app.expressionlist

import com.application.xeropan.R
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class ScreenTypeSubscriber(
    private val fragment: ExpressionListFragment,
) {
    /**
     * The updater is created on the first subscribe and reused by any later call.
     */
    private val screenTypeTitleUpdater: ScreenTypeTitleUpdater by lazy { ScreenTypeTitleUpdater(fragment) }

    suspend fun subscribe() {
        // This call suspends for as long as the calling coroutine keeps collecting, and
        // collectLatest drops an update still in progress when a newer type arrives.
        fragment.screenModel.screenType.filterNotNull().collectLatest(screenTypeTitleUpdater)
    }

    class ScreenTypeTitleUpdater(
        private val fragment: ExpressionListFragment,
    ): suspend (ExpressionListType) -> Unit {
        override suspend fun invoke(value: ExpressionListType) {
            fragment.binding.toolbarView.title = fragment.requireContext().getString(
                when (value) {
                    ExpressionListType.Active -> R.string.practice_expressions_test_active_expressions
                    ExpressionListType.Passive -> R.string.practice_expressions_test_passive_expressions
                    ExpressionListType.Favourite -> R.string.practice_expressions_test_favourite_expressions
                    is ExpressionListType.Category -> R.string.practice_expressions_test_category_expressions
                }
            )
        }
    }
}
