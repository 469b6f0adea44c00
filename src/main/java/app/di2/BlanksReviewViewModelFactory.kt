/*
 * Supplies the LessonSharedViewModel to a BlanksFragment, scoped to the host activity instead of
 * the fragment. get() resolves the fragment at call time. provideViewModel then looks up
 * LessonSharedViewModelImpl in the activity's ViewModelStore, using a ViewModelProviderFactory
 * that wraps the provider. Any lookup of this class on that activity's store therefore receives
 * the same instance.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import dagger.internal.Factory
import javax.inject.Provider

class BlanksReviewViewModelFactory : Factory<Any> {
    private var module: BlanksModule? = null
    private var providerProvider: Provider<LessonSharedViewModelImpl>? = null
    private var fragmentProvider: Provider<BlanksFragment>? = null

    /**
     * This constructor is the only one and sets every field, so the !! in get() cannot throw for
     * an instance it built.
     */
    constructor(
        module: BlanksModule,
        providerProvider: Provider<LessonSharedViewModelImpl>,
        fragmentProvider: Provider<BlanksFragment>,
    ) {
        this.module = module
        this.providerProvider = providerProvider
        this.fragmentProvider = fragmentProvider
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
            module: BlanksModule,
            fragment: BlanksFragment,
            provider: Provider<LessonSharedViewModelImpl>
        ): LessonSharedViewModel {
            // requireActivity() throws IllegalStateException when the fragment is not attached, so
            // get() must run after attachment. Example: a BlanksFragment and a later fragment in
            // the same activity both receive the single stored instance, which is created only
            // once.
            return MiscUtils.checkProvidesNotNull(
                ViewModelProvider(
                    fragment.requireActivity(),
                    ViewModelProviderFactory(provider)
                )[LessonSharedViewModelImpl::class.java]
            )
        }
    }
}
