/*
 * Builds the chatbot screen's input view model for Dagger: get() fetches the ChatbotFragment, asks
 * a ViewModelProvider bound to that fragment for UserInputViewModel, and returns it as
 * TextInputViewModel, so one instance lives in each fragment's ViewModelStore.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment
import app.imeaction.TextInputViewModel
import app.imeaction.UserInputViewModel
import app.imeaction.UserInputViewModelProvider
import dagger.internal.Factory
import javax.inject.Provider

class ChatbotViewModelFactory2(
  private val module: ChatbotModule,
  fragmentProvider: Provider<ChatbotFragment>,
  providerProvider: UserInputViewModelProvider,
) : Factory<TextInputViewModel> {
  private val fragmentProvider: Provider<ChatbotFragment> = fragmentProvider
  /**
   * UserInputViewModelProvider is kept under the wider Provider<UserInputViewModel> type, which
   * the assignment shows it implements.
   */
  private val providerProvider: Provider<UserInputViewModel> = providerProvider

  override fun get(): TextInputViewModel {
    val fragment = fragmentProvider.get()
    val provider = providerProvider
    val viewModel: TextInputViewModel =
        ViewModelProvider(fragment, ViewModelFactoryCopy(provider))[UserInputViewModel::class.java]
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
  }
}
