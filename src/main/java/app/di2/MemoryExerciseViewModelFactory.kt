package app.di2

import androidx.lifecycle.ViewModelProvider
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.LessonContentViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment

class MemoryExerciseViewModelFactory(
    private val module: EmptyModule,
    fragmentProvider: tm.d_2<MemoryExerciseFragment>,
    providerProvider: LessonContentViewModelProvider
) : tm.b_2<AudioPlayerController> {

  private val fragmentProvider: ym.a_2<MemoryExerciseFragment> = fragmentProvider

  private val providerProvider: ym.a_2<AudioPlayerViewModelImpl> = providerProvider

  override fun get(): AudioPlayerController {
    val fragment = fragmentProvider.get()
    // Scoped to the fragment, so several memory exercises in the same fragment share one audio
    // player instance.
    val viewModel: AudioPlayerController =
        ViewModelProvider(fragment, ViewModelFactory(providerProvider)).get(AudioPlayerViewModelImpl::class.java)
    ja.a_2.g(viewModel)
    return viewModel
  }
}
