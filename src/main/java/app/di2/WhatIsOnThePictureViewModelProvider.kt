/*
 * Supplies an AudioPlayerController for a WhatIsOnThePictureFragment by resolving
 * AudioPlayerViewModelImpl in the fragment's ViewModelStore. Repeated calls for the same fragment
 * return one instance, and the provider runs only the first time.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.AudioPlayerViewModelFactory
import com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture.WhatIsOnThePictureFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * @see WhatIsOnThePictureModule
 */
class WhatIsOnThePictureViewModelProvider(
    private val module: WhatIsOnThePictureModule,
    private val fragmentProvider: dagger.internal.Provider<WhatIsOnThePictureFragment>,
    providerProvider: Provider<AudioPlayerViewModelImpl>
) : Factory<AudioPlayerController> {
  private val providerProvider: Provider<AudioPlayerViewModelImpl> = providerProvider

  /**
   * ViewModelFactoryCopy forwards to providerProvider without checking the requested class, so
   * that provider must yield an AudioPlayerViewModelImpl.
   */
  override fun `get`(): AudioPlayerController = Preconditions.checkNotNullFromProvides(
      ViewModelProvider(fragmentProvider.`get`(),
        ViewModelFactoryCopy(providerProvider as Provider<ViewModel>))
          .get(AudioPlayerViewModelImpl::class.java))
}
