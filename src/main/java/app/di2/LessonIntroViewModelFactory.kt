/*
 * Resolves the shared lesson view model for a LessonIntroDialogFragment. get() reads the dialog
 * fragment and passes it, with the module and model provider held from the constructor, to
 * provideViewModel. That function looks up LessonSharedViewModelImpl in the store of the dialog's
 * host activity through ViewModelFactoryAdapter. It checks the result with
 * checkNotNullFromProvides inside also and returns that same instance.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl
import com.belriria.student.feature.dashboard.learning.lesson.lesson_intro.LessonIntroDialogFragment
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger factory that hands out the lesson view model shared across the lesson screens instead of
 * creating one per dialog.
 */
class LessonIntroViewModelFactory(
    private val module: LessonContentModule2,
    private val fragmentProvider: Provider<LessonIntroDialogFragment>,
    private val providerProvider: Provider<LessonSharedViewModelImpl>
) : Factory<LessonSharedViewModel> {
    /**
     * If the dialog is not attached, requireActivity() throws IllegalStateException during this
     * call.
     */
    override fun get(): LessonSharedViewModel =
        provideViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        @JvmStatic
        fun provideViewModel(
            module: LessonContentModule2,
            fragment: LessonIntroDialogFragment,
            provider: Provider<LessonSharedViewModelImpl>
        ): LessonSharedViewModel {
            // Scoped to the host activity, not the dialog, so the dialog and other screens in the
            // same activity get one shared instance; the provider runs only on first request.
            return ViewModelProvider(fragment.requireActivity(), ViewModelFactoryAdapter(provider)).get(LessonSharedViewModelImpl::class.java).also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
        }
    }
}
