package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModel
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl

/**
 * Supplies the chatbot ViewModel, scoped to the chatbot fragment.
 */
class ChatbotViewModelFactory : tm.b_2<ChatbotViewModel> {
  private lateinit var module: ChatbotModule

  private lateinit var fragmentProvider: ym.a_2<ChatbotFragment>

  private lateinit var providerProvider: ym.a_2<ChatbotViewModelImpl>

  /**
   * Reading a lateinit field before injection assigns it throws
   * UninitializedPropertyAccessException.
   */
  override fun get(): ChatbotViewModel {
    return provideChatbotViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideChatbotViewModel(
      module: ChatbotModule,
      fragment: ChatbotFragment,
      provider: ym.a_2<ChatbotViewModelImpl>
    ): ChatbotViewModel {
      // A fragment-scoped instance is kept across configuration changes and is not shared with
      // other fragments.
      val viewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider))
          .get(ChatbotViewModelImpl::class.java)
      ja.a_2.g(viewModel)
      return viewModel
    }
  }
}
