/*
 * Adapts a javax.inject Provider to ViewModelProvider.Factory.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/** Builds the view model from [provider] the first time the fragment's ViewModelStore asks for it. */
class FragmentScopedViewModelFactory(
    private val provider: Provider<out ViewModel>
) : ViewModelProvider.Factory {
    /**
     * The cast ignores modelClass and is unchecked, so the provider's object must be of the
     * requested class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
}
