/*
 * A Dagger factory that resolves the Application on each get and returns a new ToastManagerImpl
 * every time.
 */
package toast

import android.app.Application
import dagger.internal.Factory
import dagger.internal.Provider

/** Makes a ToastManagerImpl from the application that applicationProvider gives. */
class ToastManagerImpl_Factory(
    private val applicationProvider: Provider<Application>
) : Factory<ToastManagerImpl> {
    override fun get(): ToastManagerImpl = ToastManagerImpl(applicationProvider.get())
}
