/*
 * Hands the chatbot screen the lesson-wide shared view model. get() takes the current
 * ChatbotFragment, moves up to its host activity, and looks up LessonSharedViewModelImpl in that
 * activity's ViewModel store. Because the owner is the activity, other fragments in the same
 * activity that request LessonSharedViewModelImpl from it receive the same instance.
 */
package app.di2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl

class ChatbotAltViewModelFactory : dagger.internal.Factory<LessonSharedViewModel> {
  private lateinit var module: ChatbotModule

  private lateinit var fragmentProvider: javax.inject.Provider<ChatbotFragment>

  private lateinit var providerProvider: javax.inject.Provider<LessonSharedViewModelImpl>

  constructor(
    module: ChatbotModule,
    fragmentProvider: javax.inject.Provider<ChatbotFragment>,
    providerProvider: javax.inject.Provider<LessonSharedViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): LessonSharedViewModel {
    return provideChatbotAltViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideChatbotAltViewModel(
      module: ChatbotModule,
      fragment: ChatbotFragment,
      provider: javax.inject.Provider<LessonSharedViewModelImpl>
    ): LessonSharedViewModel {
      // requireActivity throws IllegalStateException if the fragment is not attached, so get()
      // must run only while it is.
      val activity: FragmentActivity = fragment.requireActivity()
      val viewModel = ViewModelProvider(activity, ViewModelProviderFactory(provider))
          .get(LessonSharedViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
