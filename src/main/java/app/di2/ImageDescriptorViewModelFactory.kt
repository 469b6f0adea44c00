/*
 * Supplies the lesson-wide shared view model to ImageDescriptorFragment by storing it in the host
 * activity, not the fragment, so sibling fragments can see the same LessonSharedViewModelImpl.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl
import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment
import dagger.internal.Factory
import javax.inject.Provider

class ImageDescriptorViewModelFactory(
    private val module: ImageDescriptorModule,
    private val fragmentProvider: Provider<ImageDescriptorFragment>,
    private val providerProvider: Provider<LessonSharedViewModelImpl>
) : Factory<LessonSharedViewModel> {
    override fun get(): LessonSharedViewModel =
        provideViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        @JvmStatic
        fun provideViewModel(
            module: ImageDescriptorModule,
            fragment: ImageDescriptorFragment,
            provider: Provider<LessonSharedViewModelImpl>
        ): LessonSharedViewModel {
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // resolve this only after attachment; the provider runs only on the activity's first
            // request.
            return ViewModelProvider(fragment.requireActivity(), ViewModelFactoryAdapter(provider))
                .get(LessonSharedViewModelImpl::class.java)
                .also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
        }
    }
}
