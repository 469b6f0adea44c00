/*
 * Supplies Dagger with ExpressionItemFragmentFactory instances. The factory has no dependencies,
 * so create always returns the single InstanceHolder instance, while get and newInstance make a
 * new ExpressionItemFragmentFactoryImpl every time.
 */
package app.expression2

import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment
import com.belriria.student.model.learning.expression.Expression

/**
 * Dagger's factory of [ExpressionItemFragmentFactory] (the form dagger-compiler generates).
 */
class ExpressionItemFragmentFactory_Factory : dagger.internal.Factory<ExpressionItemFragmentFactory> {
    override fun get(): ExpressionItemFragmentFactory = newInstance()

    object InstanceHolder {
        // Created on first access to InstanceHolder, because a Kotlin object is initialised
        // lazily.
        private val INSTANCE = ExpressionItemFragmentFactory_Factory()
        @JvmStatic
        fun getInstance(): ExpressionItemFragmentFactory_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): ExpressionItemFragmentFactory_Factory = InstanceHolder.getInstance()

        @JvmStatic
        fun newInstance(): ExpressionItemFragmentFactory = ExpressionItemFragmentFactoryImpl()
    }
}
