/*
 * Adapts a javax.inject Provider to ViewModelProvider.Factory.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Hands a view model provider to ViewModelProvider; modelClass is ignored.
 */
public class ViewModelFactoryAdapter(
  public val provider: Provider<out ViewModel>
) : ViewModelProvider.Factory {
  /**
   * The cast to T is unchecked, so a provider of the wrong type fails only where the result is
   * used as T.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun <T : ViewModel> create(modelClass: Class<T>): T =
      provider.`get`() as T
}
