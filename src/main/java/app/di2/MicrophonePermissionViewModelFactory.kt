package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionFragment
import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionViewModel
import com.belriria.student.feature.dashboard.learning.chatbot.microphone_permission.MicrophonePermissionViewModelImpl

class MicrophonePermissionViewModelFactory : tm.b_2<MicrophonePermissionViewModel> {
  private var fragmentProvider: ym.a_2<MicrophonePermissionFragment>? = null

  private var providerProvider: ym.a_2<MicrophonePermissionViewModelImpl>? = null

  override fun get(): MicrophonePermissionViewModel {
    // Takes no module, unlike its siblings; both providers must be set before get.
    return provideMicrophonePermissionViewModel(fragmentProvider!!.get(), providerProvider!!)
  }

  companion object {
    @JvmStatic
    fun provideMicrophonePermissionViewModel(
        fragment: MicrophonePermissionFragment,
        provider: ym.a_2<MicrophonePermissionViewModelImpl>
    ): MicrophonePermissionViewModel {
      // The fragment is resolved in get before this runs, so it must exist at injection time.
      val viewModel: MicrophonePermissionViewModel =
          ViewModelProvider(fragment, ViewModelFactory(provider)).get(MicrophonePermissionViewModelImpl::class.java)
      ja.a_2.g(viewModel)
      return viewModel
    }
  }
}
