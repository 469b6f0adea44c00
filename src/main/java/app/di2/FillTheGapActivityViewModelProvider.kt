/*
 * Supplies the lesson view model shared across the activity, typed as LessonSharedViewModel, for
 * FillTheGapFragment. get() takes a fragment from its provider and passes it, the module and the
 * view-model provider to provideViewModel. That method wraps the provider in a
 * ViewModelFactoryAdapter and asks the activity's ViewModelProvider for LessonSharedViewModelImpl.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment

class FillTheGapActivityViewModelProvider : dagger.internal.Factory<LessonSharedViewModel> {
    override fun get(): LessonSharedViewModel {
        // module is forwarded, but the receiving parameter is marked unused and is never read.
        return provideViewModel(module, fragmentProvider.get(), providerProvider)
    }


    companion object {
        /** Provide viewModel */
        @JvmStatic fun provideViewModel(@Suppress("UNUSED_PARAMETER") module: FillTheGapModule, fragment: FillTheGapFragment, viewModelProvider: javax.inject.Provider<LessonSharedViewModelImpl>): LessonSharedViewModel {

            // Activity scoped, so every lesson fragment in the activity shares one lesson view
            // model.
            val factory = ViewModelFactoryAdapter (viewModelProvider)
            // requireActivity throws if the fragment is not attached yet.
            val vm = ViewModelProvider(fragment.requireActivity(), factory).get(LessonSharedViewModelImpl
                    ::class.java)
            // Throws NullPointerException when vm is null; its return value is ignored and vm is
            // returned directly.
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }


    /**
     * All three lateinit fields are assigned only in the constructor, so get() on any instance
     * built through it never meets an unset field.
     */
    private lateinit var module: FillTheGapModule

    private lateinit var fragmentProvider: javax.inject.Provider<FillTheGapFragment>

    private lateinit var providerProvider: javax.inject.Provider<LessonSharedViewModelImpl>

    constructor(
        module: FillTheGapModule,
        fragmentProvider: javax.inject.Provider<FillTheGapFragment>,
        providerProvider: javax.inject.Provider<LessonSharedViewModelImpl>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }
}
