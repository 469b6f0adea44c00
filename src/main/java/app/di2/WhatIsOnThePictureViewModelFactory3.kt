/*
 * Supplies the LessonSharedViewModel to a WhatIsOnThePictureFragment, taken from the host
 * activity's ViewModelStore rather than the fragment's. All lateinit fields are set by the only
 * constructor. get() resolves the fragment on each call and forwards it to the static
 * provideViewModel. That method wraps the provider in ViewModelProviderFactory and looks up the
 * LessonSharedViewModelImpl class key.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture.WhatIsOnThePictureFragment
import dagger.internal.Factory
import javax.inject.Provider

class WhatIsOnThePictureViewModelFactory3 : Factory<Any> {
    private lateinit var module: WhatIsOnThePictureModule

    private lateinit var fragmentProvider: Provider<WhatIsOnThePictureFragment>

    private lateinit var providerProvider: Provider<LessonSharedViewModelImpl>

    constructor(
        module: WhatIsOnThePictureModule,
        fragmentProvider: Provider<WhatIsOnThePictureFragment>,
        providerProvider: Provider<LessonSharedViewModelImpl>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }

    override fun get(): Any {
        return provideViewModel(module,fragmentProvider.get(),providerProvider)
    }


    companion object {

        @JvmStatic
        fun provideViewModel(module: WhatIsOnThePictureModule, fragment: WhatIsOnThePictureFragment, provider: Provider<LessonSharedViewModelImpl>): LessonSharedViewModel {
            // Because the owner is the activity, this and any other fragment of that activity
            // looking up LessonSharedViewModelImpl this way receive one shared instance. An
            // unattached fragment makes requireActivity() throw.
            return MiscUtils.checkProvidesNotNull(ViewModelProvider(fragment.requireActivity(),ViewModelProviderFactory(provider))[LessonSharedViewModelImpl::class.java])
        }
    }

}
