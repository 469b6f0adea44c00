/*
 * Keeps one expression in a state flow and toggles its favourite flag through the repository.
 * setExpression or the request's results fill that flow, and isFavourite is derived from it. A
 * click flips the flag in the state at once, then collects the repository request. The request's
 * results replace the state, and the old expression is put back from the error handler.
 */
package app.di.expression

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import com.belriria.student.model.learning.expression.Expression
import expression.repository.ExpressionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ExpressionFavouriteViewModel(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val expressionRepository: ExpressionRepository,
): BaseViewModelImpl(crashlytics, userRepository), ExpressionViewModel {

    /**
     * Once enabled it stays true, and it is sent as the request's value argument on every later
     * click.
     */
    private var replaceTranslationWithExpression = false

    private val _expression = MutableStateFlow<Expression?>(null)

    override val expression: StateFlow<Expression?> = _expression.asStateFlow()

    /**
     * Starts false; mapNotNull drops a null expression, so clearing the expression keeps the last
     * flag instead of resetting it.
     */
    override val isFavourite =
        expression
            .mapNotNull { it?.isFavourite }
            .stateIn(viewModelScope, whileViewSubscribed, false)

    private val isRequestInProgress = MutableStateFlow(false)

    override fun onFavouriteButtonClicked() {
        // Clicks are ignored while a request is running, so two toggles never overlap against the
        // same old expression.
        if (isRequestInProgress.value) return

        viewModelScope.launch {
            isRequestInProgress.value = true

            // Toggle optimistically; the old value is restored if the request fails
            val oldExpression = expression.filterNotNull().first()
            // The first non-null expression suspends the click until setExpression has supplied
            // one.
            _expression.value = oldExpression.copy(
                isFavourite = !oldExpression.isFavourite
            )

            expressionRepository.favouriteExpression(
                expressionId = oldExpression.id,
                value = replaceTranslationWithExpression
            ).processErrors {
                onEach { _, _ ->
                    _expression.value = oldExpression
                    false
                }
            }.onCompletion {
                // Runs on success and on failure, so the click guard is always released.
                isRequestInProgress.value = false
            }.collect { expression ->
                _expression.value = expression
            }
        }
    }

    override fun enableReplaceTranslationWithExpression() {
        replaceTranslationWithExpression = true
    }

    override fun setExpression(expression: Expression) {
        _expression.value = expression
    }

}
