package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Builds a view model from its provider for a store owned by the activity, so the fragments of
 * that activity share one instance.
 */
class ActivityScopedViewModelFactory(
  private val provider: Provider<out ViewModel>
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T =
      provider.get() as T
}
