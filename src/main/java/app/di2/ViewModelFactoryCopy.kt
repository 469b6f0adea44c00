/*
 * Adapts a javax Provider to ViewModelProvider.Factory: create ignores modelClass and returns the
 * provider's instance cast to T.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

public class ViewModelFactoryCopy(
  public val provider: Provider<out ViewModel>
) : ViewModelProvider.Factory {
  public override fun <T : ViewModel> create(modelClass: Class<T>): T =
      provider.`get`() as T
}
