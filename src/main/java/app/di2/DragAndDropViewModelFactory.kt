/*
 * Supplies the drag-and-drop exercise's AudioPlayerController as an AudioPlayerViewModelImpl held
 * in the DragAndDropFragment's own ViewModelStore.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.LessonContentViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment
import dagger.internal.Factory
import javax.inject.Provider

class DragAndDropViewModelFactory(
    private val module: DragAndDropModule,
    private val fragmentProvider: Provider<DragAndDropFragment>,
    providerProvider: LessonContentViewModelProvider
) : Factory<AudioPlayerController> {
    /**
     * The cast treats LessonContentViewModelProvider as a Provider of the implementation, and an
     * argument that is not a Provider fails at construction.
     */
    private val providerProvider: Provider<AudioPlayerViewModelImpl> = providerProvider as Provider<AudioPlayerViewModelImpl>

    override fun get(): AudioPlayerController {
        val fragment = fragmentProvider.get()
        // Later calls for the same fragment reuse the stored instance without invoking the
        // provider.
        return ViewModelProvider(fragment, ViewModelFactoryAdapterV2(providerProvider)).get(AudioPlayerViewModelImpl::class.java).also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
    }
}
