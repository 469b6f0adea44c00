/*
 * Supplies the LessonItemContainerFragment's audio player as an AudioPlayerViewModelImpl kept in
 * that fragment's ViewModelStore and exposed as AudioPlayerController.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.LessonContentViewModelProvider
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment
import dagger.internal.Factory
import javax.inject.Provider

class LessonItemContainerViewModelFactory(
    private val module: LessonItemContainerModule,
    private val fragmentProvider: Provider<LessonItemContainerFragment>,
    providerProvider: LessonContentViewModelProvider
) : Factory<AudioPlayerController> {
    /**
     * This is cast to a Provider of the implementation, as in the drag-and-drop factory, and an
     * argument that is not a Provider fails at construction.
     */
    private val providerProvider: Provider<AudioPlayerViewModelImpl> = providerProvider as Provider<AudioPlayerViewModelImpl>

    override fun get(): AudioPlayerController {
        val fragment = fragmentProvider.get()
        // Each fragment owns its own store, so this player is separate from the players of the
        // exercise fragments.
        return ViewModelProvider(fragment, ViewModelFactoryAdapterV2(providerProvider))
            .get(AudioPlayerViewModelImpl::class.java)
            .also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
    }
}
