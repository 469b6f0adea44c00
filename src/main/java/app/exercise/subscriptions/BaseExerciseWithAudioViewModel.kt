/*
 * Plays an exercise's audio only while the parent screen reports this exercise as the one shown,
 * and pauses playback otherwise. The parent pushes the shown id through setCurrentExerciseId. A
 * coroutine started in init combines that id with currentExercise and turns each change of the
 * match result into either queued audio or a pause. The audio player is released once when the
 * view model is built, before the coroutine starts.
 */
package app.exercise.subscriptions

import androidx.lifecycle.viewModelScope
import app.audio.slowplayback.AudioPlayerController
import app.crashlytics.ExceptionRecorder
import app.exercise.api.SolutionEvaluator
import app.injection.LessonContent2
import app.settings.AppSettingsRepository
import app.user.repository.UserRepository
import com.belriria.student.model.learning.exercise.Exercise
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class BaseExerciseWithAudioViewModel<
        ExerciseType: Exercise,
        EvaluationType: LessonContent2>(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    exerciseRepository: SolutionEvaluator,
    coroutineContext: CoroutineContext,
    private val audioPlayerViewModel: AudioPlayerController,
    private val appSettingsRepository: AppSettingsRepository) :
    BaseExerciseViewModel<ExerciseType, EvaluationType>(crashlytics,
        userRepository,
        exerciseRepository,
        coroutineContext),
    AudioExerciseViewModel<ExerciseType, EvaluationType> {
    /**
     * Stays null until the parent calls setCurrentExerciseId, and filterNotNull keeps the
     * comparison from running before both an exercise and a parent id exist.
     */
    private val currentExerciseIdInParent: MutableStateFlow<Long?> = MutableStateFlow(null)
    init {
        audioPlayerViewModel.release()
        viewModelScope.launch {
            // Audio plays only while this exercise is the one currently shown by the parent
            currentExercise.filterNotNull().combine(currentExerciseIdInParent.filterNotNull()) { exercise, idInParent ->
                exercise.id == idInParent
            }
                .distinctUntilChanged()
                    .collect {
                    // Because of distinctUntilChanged, repeated matches do not queue the audio
                    // again: if the parent re-sends id 5 while exercise 5 is shown, nothing
                    // happens.
                    if (it) {
                        playExerciseAudio()
                    } else {
                        audioPlayerViewModel.pausePlayback()
                    }
                }
        }
    }
    private suspend fun playExerciseAudio() {
        // Reads the silent-mode setting once per play; if the setting changes later, audio that is
        // already queued keeps the old choice.
        val soundEnabled = !appSettingsRepository.silentModeEnabled.first()
        // When getAudio returns null, nothing is queued.
        getAudio()?.let { audioPlayerViewModel.queueAudio(it, soundEnabled) }
    }

    final override fun setCurrentExerciseId(id: Long?) {
        // A null id is dropped by filterNotNull, so it leaves the last play or pause decision in
        // place rather than pausing.
        currentExerciseIdInParent.value = id
    }
}
