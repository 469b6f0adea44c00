/*
 * Contract for an image-description exercise view model. It emits a title, an optional flashcard
 * model and the answer items as state flows. It accepts an answer selection by id and playback
 * clicks, and inherits expression and audio-exercise behavior keyed to AnswerData.
 */
package imagedescriptor

import app.di.expression.ExpressionViewModel
import app.exercise.subscriptions.AudioExerciseViewModel
import app.factory.exercise.AnswerItem
import app.injection.AnswerData
import com.belriria.student.model.learning.exercise.ImageDescriptorExercise
import flashcard.FlashCardModel
import kotlinx.coroutines.flow.StateFlow

interface ImageDescriptorViewModel<E : ImageDescriptorExercise> :
    ExpressionViewModel, AudioExerciseViewModel<E, AnswerData> {
    // Output
    val title: StateFlow<String>
    val imageOptions: StateFlow<FlashCardModel?>
    val answerItems: StateFlow<List<AnswerItem>>

    // Action
    fun selectAnswer(answerId: Long)
    fun onPlaybackButtonClicked()
}
