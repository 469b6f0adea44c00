package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Builds a view model from its provider for a store owned by one fragment, so the view model
 * lives and ends with that fragment.
 */
class FragmentScopedViewModelFactory(
  private val provider: Provider<out ViewModel>
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T =
      provider.get() as T
}
