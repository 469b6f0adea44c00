/*
 * Defines what a match-the-pairs screen reads and sends back. It reads row items and answer tags
 * as state flows, and it sends pairing selections and progress changes.
 */
package feature.matchthepairs

import app.dragdrop.PotentialAnswer
import app.exercise.subscriptions.ExerciseViewModel
import app.injection.ExerciseWithGapsEvaluation
import com.belriria.student.model.learning.exercise.MatchThePairsExercise
import kotlinx.coroutines.flow.StateFlow

interface MatchThePairsViewModel : ExerciseViewModel<MatchThePairsExercise, ExerciseWithGapsEvaluation> {
    val items: StateFlow<List<MatchThePairsItem>>
    val answers: StateFlow<List<PotentialAnswer>>

    fun selectPairedItem(itemId: Long)
    fun onProgressChanged(progressInPercent: Int)
}
