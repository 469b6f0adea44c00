/*
 * Defines the word puzzle view model: state flows for the answer list, the shuffled answers and
 * the selected answer, plus commands to choose an answer by id and to tap a letter position.
 */
package app.dashboard.wordpuzzle

import app.exercise.subscriptions.ExerciseViewModel
import app.factory.exercise.AnswerItem
import app.injection.ExerciseWithGapsEvaluation
import com.belriria.student.model.learning.exercise.WordPuzzleExercise
import kotlinx.coroutines.flow.StateFlow

interface WordPuzzleViewModel : ExerciseViewModel<WordPuzzleExercise, ExerciseWithGapsEvaluation>  {
    fun observeAnswerList(): StateFlow<List<AnswerItem>>
    fun observeShuffledAnswers(): StateFlow<List<AnswerItem>>
    fun observeSelectedAnswer(): StateFlow<AnswerItem?>

    fun selectAnswer(answerId: Long)
    fun tapLetter(position: Int)
}
