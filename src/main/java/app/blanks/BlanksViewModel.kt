package app.blanks

import app.exercise.subscriptions.AudioExerciseViewModel
import app.imeaction.TextInputViewModel
import app.injection.ExerciseDependencies
import app.action.ActionViewModel
import com.belriria.student.model.learning.exercise.BlanksExercise
import kotlinx.coroutines.flow.StateFlow

interface BlanksViewModel : AudioExerciseViewModel<BlanksExercise, ExerciseDependencies>, TextInputViewModel, ActionViewModel<BlanksAction> {

    val inputText2: StateFlow<CharSequence>
    /**
     * Null means no gap is active; subscribers skip nulls.
     */
    val activeGapIndex: StateFlow<Long?>

}
