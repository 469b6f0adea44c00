/*
 * Supplies the LessonSharedViewModel to a WordPuzzleFragment from the host activity's
 * ViewModelStore. get() resolves the fragment from its provider. It passes the fragment, the
 * module and the unresolved view-model provider to the static provideViewModel.
 * ViewModelProviderFactory wraps that provider, and ViewModelProvider reaches it only if the
 * activity has no LessonSharedViewModelImpl stored yet.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.exercise.word_puzzle.WordPuzzleFragment
import dagger.internal.Factory
import javax.inject.Provider

class WordPuzzleViewModelFactory : Factory<Any> {

    private var module: WordPuzzleModule? = null


    private var fragmentProvider: Provider<WordPuzzleFragment>? = null

    private var providerProvider: Provider<LessonSharedViewModelImpl>? = null

    /**
     * All three nullable fields are set here, so the !! checks in get() cannot fail on an instance
     * built through this constructor.
     */
    constructor(
        module: WordPuzzleModule,
        fragmentProvider: Provider<WordPuzzleFragment>,
        providerProvider: Provider<LessonSharedViewModelImpl>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }

    override fun get(): Any {
        return provideViewModel(
            module!!,
            fragmentProvider!!.get(),
            providerProvider!!
        )
    }

    companion object {

        @JvmStatic
        fun provideViewModel(
            module: WordPuzzleModule, fragment: WordPuzzleFragment,
            provider: Provider<LessonSharedViewModelImpl>
        ): LessonSharedViewModel {
            // Example: a WordPuzzleFragment and a WhatIsOnThePictureFragment hosted by the same
            // activity both resolve the same stored LessonSharedViewModelImpl. requireActivity()
            // throws if the fragment is detached.
            return MiscUtils.checkProvidesNotNull(
                ViewModelProvider(
                    fragment.requireActivity(),
                    ViewModelProviderFactory(provider)
                )[LessonSharedViewModelImpl::class.java]
            )
        }
    }
}
