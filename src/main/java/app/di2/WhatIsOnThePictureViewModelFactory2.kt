/*
 * Gives a WhatIsOnThePictureFragment its own image-descriptor view model typed for
 * WhatIsOnThePictureExercise. Each get() resolves the fragment and looks up
 * ImageDescriptorViewModelImpl in that fragment's ViewModelProvider through ViewModelFactoryCopy.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture.WhatIsOnThePictureFragment
import com.belriria.student.model.learning.exercise.WhatIsOnThePictureExercise
import imagedescriptor.ImageDescriptorViewModel
import imagedescriptor.ImageDescriptorViewModelImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class WhatIsOnThePictureViewModelFactory2 :
    Factory<ImageDescriptorViewModel<WhatIsOnThePictureExercise>> {
  private lateinit var module: WhatIsOnThePictureModule

  private lateinit var fragmentProvider: Provider<WhatIsOnThePictureFragment>

  private lateinit var providerProvider: Provider<ImageDescriptorViewModelImpl<WhatIsOnThePictureExercise>>

  constructor(
    module: WhatIsOnThePictureModule,
    fragmentProvider: Provider<WhatIsOnThePictureFragment>,
    providerProvider: Provider<ImageDescriptorViewModelImpl<WhatIsOnThePictureExercise>>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): ImageDescriptorViewModel<WhatIsOnThePictureExercise> =
      provideWhatIsOnThePictureViewModel2(module, fragmentProvider.get(), providerProvider)

  companion object {
    // A class literal cannot carry a type argument, so the lookup returns
    // ImageDescriptorViewModelImpl without one, and the cast to
    // ImageDescriptorViewModel<WhatIsOnThePictureExercise> is unchecked. Because of erasure, only
    // the interface is verified at runtime, not the exercise type. The fragment owns the instance,
    // so it is kept across configuration changes, and a null result throws NullPointerException.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun provideWhatIsOnThePictureViewModel2(
      module: WhatIsOnThePictureModule,
      fragment: WhatIsOnThePictureFragment,
      provider: Provider<ImageDescriptorViewModelImpl<WhatIsOnThePictureExercise>>,
    ): ImageDescriptorViewModel<WhatIsOnThePictureExercise> =
        Preconditions.checkNotNullFromProvides(ViewModelProvider(fragment,
          ViewModelFactoryCopy(provider)).get(ImageDescriptorViewModelImpl::class.java)
          as ImageDescriptorViewModel<WhatIsOnThePictureExercise>)
  }
}
