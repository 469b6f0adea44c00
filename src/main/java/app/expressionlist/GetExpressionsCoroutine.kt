/*
 * Loads one page of expressions for the current screen type and merges it into the view model's
 * state. load reads the screen type, page number and current list once and requests that page from
 * the repository. It wraps the resulting flow in error handling whose retry starts a new load,
 * then collects each emitted page. Before the first emission, an empty list marks a full reload.
 * Each page then appends its expressions, updates the category and lesson status, and moves paging
 * forward or marks the last page.
 */
package app.expressionlist

import app.base.BaseViewModelImpl
import com.belriria.student.model.learning.expression.Expression
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import app.expressions.ExpressionPage
import app.classroom.PagingState

class GetExpressionsCoroutine(
    private val viewModel: ExpressionListViewModel2
) {
    suspend fun load() {
        // Null values are skipped, so the load suspends until a screen type is present.
        val screenType = viewModel.screenType.filterNotNull().first()
        val page = viewModel.page.first()
        // This snapshot is taken before the request, and the empty check uses it rather than the
        // live list.
        val expressions = viewModel.expressions.first()
        val flow = viewModel.expressionRepository.getExpressionsByType(screenType, page)
            .let {
                viewModel.processErrors(
                    it.onStart(ExpressionsEmptyCheckCoroutine(expressions, viewModel)),
                    ProcessExpressionErrorsHandler(viewModel)
                )
            }
        // collectLatest cancels handling of an earlier page if the flow emits again before that
        // handling finishes.
        flow.collectLatest(ExpressionsPageLoadedCoroutine(viewModel, page))
    }

    class ExpressionsEmptyCheckCoroutine(
        private val expressions: List<Expression>,
        private val viewModel: ExpressionListViewModel2,
    ): suspend (FlowCollector<ExpressionPage>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<ExpressionPage>) {
            if (expressions.isEmpty()) {
                // An empty list means nothing is shown yet, so item animations are turned off and
                // the reload flag stays set until a page arrives.
                viewModel.actions.trySend(ExpressionListAction.DisableItemAnimations)
                viewModel.isReloading.value = true
            }
        }
    }

    class ProcessExpressionErrorsHandler(
        private val viewModel: ExpressionListViewModel2
    ): Function1<BaseViewModelImpl.ProcessErrorsBuilder<ExpressionPage>, Unit> {
        override fun invoke(builder: BaseViewModelImpl.ProcessErrorsBuilder<ExpressionPage>) {
            builder.setRetry("getExpressions", ReloadExpressionsCoroutine(viewModel))
        }
    }

    class ExpressionsPageLoadedCoroutine(
        private val viewModel: ExpressionListViewModel2,
        private val page: Int,
    ): suspend (ExpressionPage) -> Unit {
        override suspend fun invoke(value: ExpressionPage) {
            viewModel.actions.trySend(ExpressionListAction.EnableItemAnimations)
            // Pages are appended, so loading page 2 after page 1 keeps both sets in order.
            viewModel.expressions.value += value.expressions
            viewModel.expressionCategory.value = value.category
            viewModel.lessonAvailabilityStatus.value = value.lessonAvailabilityStatus
            // For example, if page 3 reports a next page, the next load requests page 4. Otherwise
            // the page number stays put and paging stops at LAST_PAGE_REACHED.
            if (value.hasNextPage) {
                viewModel.pagingState.value = PagingState.IDLE
                viewModel.page.value = page + 1
            } else {
                viewModel.pagingState.value = PagingState.LAST_PAGE_REACHED
            }
            viewModel.isReloading.value = false
        }
    }
}
