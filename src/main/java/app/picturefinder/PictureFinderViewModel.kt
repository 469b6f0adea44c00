/*
 * Defines the contract of the picture finder exercise's view model on top of the generic exercise
 * view model. It adds the evaluated picture items to draw, selection by a converted coordinate, a
 * reset, and a flow of the current potential answer.
 */
package app.picturefinder

import app.exercise.subscriptions.ExerciseViewModel
import app.model.Coordinate
import app.dragdrop.PotentialAnswer
import com.belriria.student.model.learning.exercise.PictureFinderExercise
import kotlinx.coroutines.flow.StateFlow

interface PictureFinderViewModel : ExerciseViewModel<PictureFinderExercise, ExerciseWithCoordinatesEvaluation> {
    /**
     * Items that initializeOverlay draws onto the overlay.
     */
    val pictureItems: StateFlow<List<EvaluatedGraphicalOption>>
    /**
     * Takes a point already converted with toCoordinate, not raw view pixels.
     */
    fun selectPicture(point: Coordinate)
    fun resetSelection()
    val state: StateFlow<PotentialAnswer?>
}
