package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

public class ViewModelFactoryAdapter(
  public val provider: Provider<out ViewModel>
) : ViewModelProvider.Factory {
  /**
   * modelClass is ignored. The unchecked cast means a wrong provider type fails only at the
   * caller.
   */
  public override fun <T : ViewModel> create(modelClass: Class<T>): T =
      provider.`get`() as T
}
