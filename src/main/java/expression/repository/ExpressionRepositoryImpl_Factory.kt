/*
 * Builds ExpressionRepositoryImpl for dependency injection from a provider of ExpressionApi.
 * create wraps the provider, get asks it for the API on every call, and newInstance builds the
 * repository from an API already in hand.
 */
package expression.repository

import api.ExpressionApi
import app.expressions.ExpressionPage
import app.expressions.ExpressionStatistics
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.model.practice.ExpressionCategory
import kotlinx.coroutines.flow.flow
import mapper.ExpressionMapper

/**
 * Dagger's factory of [ExpressionRepositoryImpl] (the form dagger-compiler generates).
 */
class ExpressionRepositoryImpl_Factory(
    private val expressionApiProvider: javax.inject.Provider<out ExpressionApi>
) : dagger.internal.Factory<ExpressionRepositoryImpl> {
    /**
     * Each call builds a new repository, so whether one instance is shared is decided by the
     * binding's scope, not by this factory.
     */
    override fun get(): ExpressionRepositoryImpl = newInstance(expressionApiProvider.get())

    companion object {
        @JvmStatic
        fun create(expressionApiProvider: javax.inject.Provider<out ExpressionApi>): ExpressionRepositoryImpl_Factory =
            ExpressionRepositoryImpl_Factory(expressionApiProvider)

        @JvmStatic
        fun newInstance(expressionApi: ExpressionApi): ExpressionRepositoryImpl =
            ExpressionRepositoryImpl(expressionApi)
    }
}
