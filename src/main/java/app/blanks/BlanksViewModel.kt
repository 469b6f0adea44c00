/*
 * Declares the screen model the blanks fragment talks to. It combines the audio exercise, text
 * input and action contracts and adds solving-field text, the active gap and two callbacks.
 */
package app.blanks

import app.exercise.subscriptions.AudioExerciseViewModel
import app.imeaction.TextInputViewModel
import app.injection.ExerciseWithGapsEvaluation
import app.keyboard.KeyboardState
import app.action.ActionViewModel
import com.belriria.student.model.learning.exercise.BlanksExercise
import kotlinx.coroutines.flow.StateFlow

interface BlanksViewModel : AudioExerciseViewModel<BlanksExercise, ExerciseWithGapsEvaluation>, TextInputViewModel, ActionViewModel<BlanksAction> {

    val solvingFieldText: StateFlow<CharSequence?>
    /**
     * This is null while no gap is active, and the fragment's subscription skips nulls.
     */
    val activeGapIndex: StateFlow<Long?>
    fun onSubmitButtonClicked()
    fun onKeyboardVisibilityChanged(keyboardState: KeyboardState)

}
