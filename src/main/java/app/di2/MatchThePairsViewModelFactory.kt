/*
 * Gives the match-the-pairs screen the lesson's shared view model by looking up
 * LessonSharedViewModelImpl in the fragment's activity rather than in the fragment itself. Because
 * LessonViewModelFactory uses the same class key against its activity, both paths yield one object
 * when they reach the same activity.
 */
package app.di2

import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.exercise.match_the_pairs.MatchThePairsFragment
import dagger.internal.Factory
import javax.inject.Provider

class MatchThePairsViewModelFactory : Factory<LessonSharedViewModel> {

    private lateinit var module: MatchThePairsModule
    private lateinit var fragmentProvider: Provider<MatchThePairsFragment>
    private lateinit var providerProvider: Provider<LessonSharedViewModelImpl>

    constructor(
        module: MatchThePairsModule,
        fragmentProvider: Provider<MatchThePairsFragment>,
        providerProvider: Provider<LessonSharedViewModelImpl>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }

    override fun get(): LessonSharedViewModel {
        // The fragment must be attached to an activity at this point, since requireActivity throws
        // IllegalStateException when it is not.
        return provideMatchThePairsViewModel(module, fragmentProvider.get(), providerProvider)
    }

    companion object {

        /**
         * ViewModelProvider calls the ViewModelFactoryAdapter only when the activity's store has
         * no instance for this class.
         */
        @JvmStatic
        fun provideMatchThePairsViewModel(
            module: MatchThePairsModule,
            fragment: MatchThePairsFragment,
            provider: Provider<LessonSharedViewModelImpl>
        ): LessonSharedViewModel {
            // Scoped to the hosting activity
            return MiscUtils.checkProvidesNotNull(
                androidx.lifecycle.ViewModelProvider(
                    fragment.requireActivity(),
                    ViewModelFactoryAdapter(provider)
                )[LessonSharedViewModelImpl::class.java]
            )
        }

    }

}
