/*
 * Declares expression data access as Flow-returning calls covering overall statistics, paged lists
 * chosen by list type, a single expression lookup and marking favourites.
 */
package expression.repository

import app.expressions.ExpressionPage
import app.expressions.ExpressionStatistics
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.learning.expression.Expression
import kotlinx.coroutines.flow.Flow

interface ExpressionRepository {
    fun getExpressionStatistics(): Flow<ExpressionStatistics>
    /**
     * index selects which page of the list to fetch.
     */
    fun getExpressionsByType(type: ExpressionListType, index: Int): Flow<ExpressionPage>
    fun getExpression(expressionId: Long): Flow<Expression>
    fun favouriteExpression(expressionId: Long, value: Boolean): Flow<Expression>
}
