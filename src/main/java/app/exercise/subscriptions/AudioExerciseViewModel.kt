/*
 * Joins the exercise view model contract with audio player control, and adds a suspending audio
 * lookup whose result may be null.
 */
package app.exercise.subscriptions

import app.audio.slowplayback.AudioPlayerController
import app.injection.LessonContent2
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.exercise.Exercise

interface AudioExerciseViewModel<
        ExerciseType: Exercise,
        EvaluationType: LessonContent2> : ExerciseViewModel<ExerciseType, EvaluationType>,
    AudioPlayerController {
    suspend fun getAudio(): Audio?
}
