/*
 * Gives OddOneOutFragment the LessonSharedViewModelImpl stored in its host activity, so it shares
 * one instance with the other fragments of that activity that request the same class.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl
import com.belriria.student.feature.dashboard.learning.exercise.odd_one_out.OddOneOutFragment
import dagger.internal.Factory
import javax.inject.Provider

class OddOneOutViewModelFactory(
    private val module: OddOneOutModule,
    private val fragmentProvider: Provider<OddOneOutFragment>,
    private val providerProvider: Provider<LessonSharedViewModelImpl>
) : Factory<LessonSharedViewModel> {
    override fun get(): LessonSharedViewModel =
        provideViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        @JvmStatic
        fun provideViewModel(
            module: OddOneOutModule,
            fragment: OddOneOutFragment,
            provider: Provider<LessonSharedViewModelImpl>
        ): LessonSharedViewModel {
            // requireActivity throws IllegalStateException before the fragment is attached; once
            // it is attached, the first request creates the instance through the adapter and later
            // requests reuse it.
            return ViewModelProvider(fragment.requireActivity(), ViewModelFactoryAdapter(provider))
                .get(LessonSharedViewModelImpl::class.java)
                .also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
        }
    }
}
