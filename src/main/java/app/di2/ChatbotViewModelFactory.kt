/*
 * Supplies a ChatbotViewModel scoped to the ChatbotFragment itself. get() resolves the fragment,
 * then asks that fragment's ViewModel store for ChatbotViewModelImpl, wrapping the implementation
 * provider in ViewModelFactoryCopy.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModel
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModelImpl

class ChatbotViewModelFactory : dagger.internal.Factory<ChatbotViewModel> {
  private lateinit var module: ChatbotModule

  private lateinit var fragmentProvider: javax.inject.Provider<ChatbotFragment>

  private lateinit var providerProvider: javax.inject.Provider<ChatbotViewModelImpl>

  constructor(
    module: ChatbotModule,
    fragmentProvider: javax.inject.Provider<ChatbotFragment>,
    providerProvider: javax.inject.Provider<ChatbotViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  /**
   * The fragment is fetched on each call, while the provider is passed on without being called.
   */
  override fun get(): ChatbotViewModel {
    return provideChatbotViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideChatbotViewModel(
      module: ChatbotModule,
      fragment: ChatbotFragment,
      provider: javax.inject.Provider<ChatbotViewModelImpl>
    ): ChatbotViewModel {
      // The fragment is the store owner, so repeat lookups for the same fragment return the
      // existing instance. The provider-backed factory is consulted only when no instance is
      // stored yet.
      val viewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider))
          .get(ChatbotViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
