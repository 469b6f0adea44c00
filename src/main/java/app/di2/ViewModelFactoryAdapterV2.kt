package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * A ViewModelProvider factory that takes each new view model from its Dagger [provider]; the
 * ViewModelProvider keeps it for the owner, so the provider runs once per owner.
 */
class ViewModelFactoryAdapterV2(private val provider: Provider<out ViewModel>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
}
