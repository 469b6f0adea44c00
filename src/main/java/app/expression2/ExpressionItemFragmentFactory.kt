/*
 * Lets callers obtain an ExpressionItemFragment for an Expression without building it directly.
 */
package app.expression2

import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment
import com.belriria.student.model.learning.expression.Expression

interface ExpressionItemFragmentFactory {
    fun createFragment(expression: Expression): ExpressionItemFragment
}
