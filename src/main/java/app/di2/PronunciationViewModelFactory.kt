/*
 * Supplies PronunciationFragment's AudioPlayerController as an AudioPlayerViewModelImpl held in
 * that fragment's ViewModelStore and created by the injected provider on first request.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.LessonContentViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import dagger.internal.Factory
import javax.inject.Provider

class PronunciationViewModelFactory(
    private val module: PronunciationModule,
    private val fragmentProvider: Provider<PronunciationFragment>,
    providerProvider: Provider<AudioPlayerViewModelImpl>
) : Factory<AudioPlayerController> {
    /**
     * Unlike the sibling audio factories, the argument is already a Provider, so no cast is
     * needed.
     */
    private val providerProvider: Provider<AudioPlayerViewModelImpl> = providerProvider

    override fun get(): AudioPlayerController {
        val fragment = fragmentProvider.get()
        // Repeated calls for one fragment reuse the stored instance.
        return ViewModelProvider(fragment, ViewModelFactoryAdapterV2(providerProvider))
            .get(AudioPlayerViewModelImpl::class.java)
            .also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
    }
}
