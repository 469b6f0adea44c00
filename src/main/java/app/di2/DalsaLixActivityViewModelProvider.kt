package app.di2

import androidx.lifecycle.ViewModelProvider
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.DalsaLixFragment

class DalsaLixActivityViewModelProvider : tm.b_2<LessonSharedViewModel> {
    override fun get(): LessonSharedViewModel {
        return provideViewModel(module, fragmentProvider.get(), providerProvider)
    }


    companion object {
        /** Provide viewModel */
        fun provideViewModel(@Suppress("UNUSED_PARAMETER") module: LearnBinding, fragment: DalsaLixFragment, viewModelProvider: ym.a_2<LessonSharedViewModelImpl>): LessonSharedViewModel {

            // Activity scoped, so every lesson fragment in the activity shares one lesson view
            // model.
            val factory = ViewModelFactoryAdapter (viewModelProvider)
            // requireActivity throws if the fragment is not attached yet.
            val vm = ViewModelProvider(fragment.requireActivity(), factory).get(LessonSharedViewModelImpl
                    ::class.java)
            ja.a_2.g(vm)
            return vm
        }
    }


    private lateinit var module: LearnBinding

    private lateinit var fragmentProvider: ym.a_2<DalsaLixFragment>

    private lateinit var providerProvider: ym.a_2<LessonSharedViewModelImpl>
}
