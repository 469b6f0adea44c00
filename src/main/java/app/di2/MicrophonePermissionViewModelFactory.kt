/*
 * Supplies the microphone-permission view model from the ViewModelStore of the fragment that
 * fragmentProvider yields. Unlike most sibling factories it takes no module and wraps the
 * implementation provider in ViewModelFactoryCopy. ViewModelProvider consults that factory only
 * when the store holds no MicrophonePermissionViewModelImpl, so one fragment keeps a single
 * instance across get() calls.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionFragment
import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionViewModel
import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionViewModelImpl

class MicrophonePermissionViewModelFactory : dagger.internal.Factory<MicrophonePermissionViewModel> {
  /**
   * Only the constructor assigns these private fields, always with non-null values, so the !!
   * checks in get() do not throw.
   */
  private var fragmentProvider: javax.inject.Provider<MicrophonePermissionFragment>? = null

  private var providerProvider: javax.inject.Provider<MicrophonePermissionViewModelImpl>? = null

  constructor(
    fragmentProvider: javax.inject.Provider<MicrophonePermissionFragment>,
    providerProvider: javax.inject.Provider<MicrophonePermissionViewModelImpl>,
  ) {
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): MicrophonePermissionViewModel {
    return provideMicrophonePermissionViewModel(fragmentProvider!!.get(), providerProvider!!)
  }

  companion object {
    @JvmStatic
    fun provideMicrophonePermissionViewModel(
        fragment: MicrophonePermissionFragment,
        provider: javax.inject.Provider<MicrophonePermissionViewModelImpl>
    ): MicrophonePermissionViewModel {
      val viewModel: MicrophonePermissionViewModel =
          ViewModelProvider(fragment, ViewModelFactoryCopy(provider)).get(MicrophonePermissionViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
