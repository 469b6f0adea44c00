/*
 * Backs the screen for one expression item. Expression handling and audio player control are
 * passed on to injected objects through Kotlin interface delegation, while this class keeps the
 * current expression's audio in a state flow. loadExpression stores the expression and its audio
 * and starts playback. A later playback button click plays again and then hands that same audio to
 * the slow playback host.
 */
package app.expression2

import androidx.lifecycle.viewModelScope

import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerHost
import app.base.BaseViewModelImpl
import app.crashlytics.ExceptionRecorder
import app.di.expression.ExpressionViewModel
import app.user.repository.UserRepository

import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.expression.Expression

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ExpressionItemViewModelImpl(
    crashlytics: ExceptionRecorder,
    userRepository: UserRepository,
    private val expressionViewModel: ExpressionViewModel,
    private val audioPlayerViewModel: AudioPlayerController,
    private val slowAudioPlaybackStrategy: AudioPlayerHost
) : BaseViewModelImpl(crashlytics, userRepository),
    ExpressionItemViewModel,
    ExpressionViewModel by expressionViewModel,
    AudioPlayerController by audioPlayerViewModel {

    /**
     * Holds the audio of the last loaded expression; it stays null until loadExpression runs or
     * when that expression has no audio.
     */
    private val audio = MutableStateFlow<Audio?>(null)
    val showSeekbarForPlayer: StateFlow<Boolean> = MutableStateFlow<Boolean>(false)

    init {
        // The host is bound to the player and to this view model's scope before release is called
        // on the player.
        slowAudioPlaybackStrategy.attach(viewModelScope, audioPlayerViewModel)
        audioPlayerViewModel.release()
    }

    override fun loadExpression(expression: Expression) {
        setExpression(expression)
        audio.value = expression.audio
        // An expression without audio still clears the stored audio to null but starts no
        // playback.
        expression.audio?.let { playAudio(it) }
    }

    fun onPlaybackButtonClicked() {
        viewModelScope.launch {
            play()
            // first() on a StateFlow returns its current value at once; if no audio is stored,
            // loadAudio is skipped.
            audio.first()?.let { slowAudioPlaybackStrategy.loadAudio(it) }
        }
    }

}
