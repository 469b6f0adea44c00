/*
 * Holds the transcript screen's state. Content given to setLessonContent feeds the item list,
 * which is shared while the view is subscribed and starts empty. Expression clicks are throttled,
 * looked up in the repository one request at a time, and turned into flashcard navigation actions.
 * Each collection of the items uses only the first non-null content it sees.
 */
package app.expression3

import app.action.actionFlow
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModelImpl
import com.belriria.student.model.learning.lesson.LessonContent
import app.crashlytics.ExceptionRecorder
import app.factory.datetime.DateTimeProvider
import expression.repository.ExpressionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import app.lessoncontent.LessonItemUiModel
import app.flow.ThrottleMode
import app.flow.throttle
import app.user.repository.UserRepository

class LessonTranscriptViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val expressionRepository: ExpressionRepository,
    private val dateTimeProvider: DateTimeProvider
) : BaseViewModelImpl(crashlytics, userRepository), LessonTranscriptViewModel {

    private val argument = MutableStateFlow<LessonContent?>(null)

    /**
     * Waits until content is set, then completes after one value, so a null argument is never
     * passed on and each collection builds its list once.
     */
    private val firstArgument : Flow<LessonContent> = argument.filterNotNull().take(1)
    private val lessonContent: StateFlow<LessonContent?> = firstArgument
        .stateIn(viewModelScope, whileViewSubscribed, null)

    override val lessonContentItems: StateFlow<List<LessonItemUiModel>> =
        LessonContentItemsFlow(firstArgument)
            .stateIn(viewModelScope, whileViewSubscribed, emptyList())

    override val actions = actionFlow<LessonTranscriptAction>(this)

    override fun setLessonContent(content: LessonContent) {
        argument.value = content
    }

    /**
     * The buffer of one lets tryEmit from the click handler succeed without suspending while the
     * collector is busy; when the buffer is full, tryEmit fails and the click is lost.
     */
    private val expressionClickEvent = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    private val isRequestInProgress = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            expressionClickEvent
                .throttle(300L, dateTimeProvider, ThrottleMode.FIRST)
                .collect { expressionId ->
                    tryGetExpression(expressionId)
                }
        }
    }

    override fun onExpressionClick(expressionId: Long) {
        expressionClickEvent.tryEmit(expressionId)
    }

    private fun tryGetExpression(expressionId: Long) {
        // Clicks are ignored while a request is still running
        val wasInProgress = isRequestInProgress.getAndUpdate { true }
        if (!wasInProgress)
            viewModelScope.launch {
                expressionRepository
                    .getExpression(expressionId)
                    .processErrors {
                        // On error, a retry is registered that repeats the lookup for the same id
                        // and passes through the in-progress check again.
                        setRetry("tryGetExpression") { tryGetExpression(expressionId) }
                    }
                    .onCompletion {
                        // onCompletion runs on success, error or cancellation, so the flag is
                        // always released and later clicks are accepted again.
                        isRequestInProgress.value = false
                    }
                    .collect {
                        actions.send(LessonTranscriptAction.NavigateToFlashCardBottomSheet(it))
                    }
            }
    }

}
