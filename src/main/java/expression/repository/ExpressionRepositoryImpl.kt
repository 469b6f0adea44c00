/*
 * Implements the expression repository over a remote API. Each method builds a cold flow that,
 * once collected, makes one API call, converts the response into app models and emits exactly one
 * value. Categories are copied field by field into ExpressionCategory, and expression items go
 * through ExpressionMapper. Any exception thrown by an API call reaches the collector of that
 * flow.
 */
package expression.repository

import api.ExpressionApi
import app.expressions.ExpressionPage
import app.expressions.ExpressionStatistics
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.practice.ExpressionCategory
import kotlinx.coroutines.flow.flow
import mapper.ExpressionMapper

class ExpressionRepositoryImpl(
    private val expressionApi: ExpressionApi
) : ExpressionRepository {
    override fun getExpressionStatistics() = flow {
        val response = expressionApi.getExpressionTags()
        // Each category in the response becomes one ExpressionCategory, in the same order; an
        // empty list gives empty categories.
        val categories = response.categories.map { ExpressionCategory(it.id, it.name, it.icon, it.expressionsCount, it.availabilityStatus) }
        emit(
            ExpressionStatistics(
                activeExpressionsCount = response.activeExpressionsCount,
                passiveExpressionsCount = response.passiveExpressionsCount,
                favouriteExpressionsCount = response.favouriteExpressionsCount,
                passiveExpressionsLessonAvailabilityStatus = response.passiveExpressionsLessonAvailabilityStatus,
                passiveActiveRatio = response.passiveActiveRatio,
                passiveActiveRatioPrevWeekDiff = response.passiveActiveRatioPrevWeekDiff,
                categories = categories
            )
        )
    }

    override fun getExpressionsByType(type: ExpressionListType, index: Int) = flow {
        // The when has no else branch, so it must cover every ExpressionListType variant, and a
        // new variant has to be added here. Category lists also pass the chosen category's id
        // along with the page index.
        val response = when (type) {
            ExpressionListType.Passive -> expressionApi.getPassiveExpressions(index)
            ExpressionListType.Active -> expressionApi.getActiveExpressions(index)
            ExpressionListType.Favourite -> expressionApi.getFavouriteExpressions(index)
            is ExpressionListType.Category -> expressionApi.getExpressionsByCategory(type.category.id, index)
        }
        // A null next link marks the last page: next == null gives hasNextPage = false.
        val hasNextPage = response.next != null
        val expressions = response.expressions.map { ExpressionMapper.toExpression(it, false) }
        // The page has a category only when the response carries one; otherwise category stays
        // null.
        val category = response.category?.let { ExpressionCategory(it.id, it.name, it.icon, it.expressionsCount, it.availabilityStatus) }
        emit(
            ExpressionPage(
                hasNextPage = hasNextPage,
                expressions = expressions,
                category = category,
                lessonAvailabilityStatus = response.lessonAvailabilityStatus
            )
        )
    }

    override fun getExpression(expressionId: Long) = flow {
        val response = expressionApi.getExpressionById(expressionId)
        val expression = ExpressionMapper.toExpression(response, false)
        emit(expression)
    }

    override fun favouriteExpression(expressionId: Long, value: Boolean) = flow {
        val response = expressionApi.favouriteExpression(expressionId)
        // Unlike the other calls, which pass false, this one gives the mapper the caller's value.
        val expression = ExpressionMapper.toExpression(response, value)
        emit(expression)
    }

}
