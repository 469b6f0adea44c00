/*
 * Creates a fresh ExpressionItemFragment for each call and attaches the expression as its
 * arguments bundle through ExpressionItemFragmentArgs.toBundle.
 */
package app.expression2

import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment
import com.belriria.student.model.learning.expression.Expression

class ExpressionItemFragmentFactoryImpl : ExpressionItemFragmentFactory {
    override fun createFragment(expression: Expression): ExpressionItemFragment {
        return ExpressionItemFragment().apply{
            arguments = ExpressionItemFragmentArgs(expression).toBundle()
        }
    }
}
