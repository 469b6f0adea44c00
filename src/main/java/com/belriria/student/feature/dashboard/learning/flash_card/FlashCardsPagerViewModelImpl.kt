/*
 * Holds the flash card list and the current page, derives the shown expression's id and whether it
 * is the last card, and turns page and button events into actions. The screen passes the list in
 * through setArgumentExpressions, and the init collector copies it into _expressions. Later edits
 * arrive through updateExpression. onPageSelected moves currentPage, and onNextButtonClicked reads
 * the derived flows to choose between advancing and finishing.
 */
package com.belriria.student.feature.dashboard.learning.flash_card

import app.action.ActionFlow
import app.action.actionFlow
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.audio.slowplayback.AudioPlayer
import app.base.BaseViewModelImpl
import com.belriria.student.model.learning.expression.Expression
import app.crashlytics.ExceptionRecorder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.user.repository.UserRepository

class FlashCardsPagerViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val audioPlayer: AudioPlayer
) : BaseViewModelImpl(crashlytics, userRepository), FlashCardsPagerViewModel {

    private val argument = MutableStateFlow<List<Expression>?>(null)
    /**
     * Only the first non-null list passes, so later setArgumentExpressions calls never overwrite
     * edits made through updateExpression.
     */
    private val firstArgument = argument.filterNotNull().take(1)
    private val _expressions = MutableStateFlow<List<Expression>>(listOf())
    override val expressions: StateFlow<List<Expression>> = _expressions.asStateFlow()
    private val currentPage = MutableStateFlow(0)
    /**
     * Null while the list is empty or the page index falls outside it, for example page 3 of a
     * three-item list.
     */
    override val currentExpressionId = combine(expressions, currentPage) { expressions, page ->
        if (expressions.isNotEmpty() && page in expressions.indices) {
            expressions[page].id
        } else {
            null
        }
    }.stateIn(viewModelScope, whileViewSubscribed, null)
    /**
     * An empty list also counts as last, because a null id equals the null from lastOrNull.
     */
    override val isLastPage = combine(currentExpressionId, expressions) { id, expressions ->
        id == expressions.lastOrNull()?.id
    }.stateIn(viewModelScope, whileViewSubscribed, false)

    init {
        viewModelScope.launch {
            firstArgument.collect {
                _expressions.value = it
            }
        }
    }

    override fun stopAudio() {
        audioPlayer.pause()
    }

    override val actions = actionFlow<FlashCardsPagerAction>()
    val actionsFlow: ActionFlow<FlashCardsPagerAction>
        get() = actions

    override fun onPageSelected(position: Int) {
        // Position must index into expressions, or the lookup below throws. The page is stored
        // before the action is sent.
        currentPage.value = position
        actions.send(FlashCardsPagerAction.NotifyParentAboutCurrentExpression(expressions.value[position].id))
    }

    override fun updateExpression(expression: Expression) {
        // Every entry with a matching id is replaced. An id that is not in the list leaves the
        // contents unchanged.
        _expressions.value = _expressions.value.map {
            if (it.id == expression.id) expression else it
        }
    }

    override fun onNextButtonClicked() {
        viewModelScope.launch {
            val isLastPage = isLastPage.first()
            if (isLastPage) {
                actions.send(FlashCardsPagerAction.ReturnFinishedResult)
            } else {
                val currentPage = currentPage.first()
                // For example, from page 1 this asks the pager to show page 2.
                val nextFlashCardPosition = currentPage + 1
                actions.send(FlashCardsPagerAction.NavigateToNextFlashcard(nextFlashCardPosition))
            }
        }
    }

    override fun getExpressionsFavouriteState(): ExpressionsFavouriteState {
        // If ids repeat, the last entry's flag wins.
        val states = expressions.value.associate { Pair(it.id, it.isFavourite) }
        return ExpressionsFavouriteState(states)
    }

    override fun setArgumentExpressions(expressions: List<Expression>) {
        argument.value = expressions
    }

    @Parcelize
    data class ExpressionsFavouriteState(
        val states: Map<Long, Boolean>
    ) : Parcelable
}
