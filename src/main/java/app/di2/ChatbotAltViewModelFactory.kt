package app.di2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl

/**
 * Supplies the lesson-wide shared ViewModel to the chatbot screen.
 */
class ChatbotAltViewModelFactory : tm.b_2<LessonSharedViewModel> {
  private lateinit var module: ChatbotModule

  private lateinit var fragmentProvider: ym.a_2<ChatbotFragment>

  private lateinit var providerProvider: ym.a_2<LessonSharedViewModelImpl>

  override fun get(): LessonSharedViewModel {
    return provideChatbotAltViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideChatbotAltViewModel(
      module: ChatbotModule,
      fragment: ChatbotFragment,
      provider: ym.a_2<LessonSharedViewModelImpl>
    ): LessonSharedViewModel {
      // requireActivity() throws IllegalStateException when the fragment is not attached.
      val activity: FragmentActivity = fragment.requireActivity()
      // Activity scope returns the same instance across all lesson fragments of this activity,
      // separate from the fragment-scoped chatbot ViewModel.
      val viewModel = ViewModelProvider(activity, ViewModelProviderFactory(provider))
          .get(LessonSharedViewModelImpl::class.java)
      ja.a_2.g(viewModel)
      return viewModel
    }
  }
}
