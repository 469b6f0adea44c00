/*
 * Dagger factory whose get reads a ClipboardManager and a Haptics from dagger.internal.Provider
 * instances and builds a new ClipboardManagerWrapperImpl on every call.
 */
package clipboard

import android.content.ClipboardManager
import dagger.internal.Factory
import dagger.internal.Provider
import haptics.Haptics

/** Makes a ClipboardManagerWrapperImpl from the clipboard manager and the haptics the providers give. */
class ClipboardManagerWrapperImpl_Factory(
    private val clipboardManagerProvider: Provider<ClipboardManager>,
    private val hapticsProvider: Provider<Haptics>
) : Factory<ClipboardManagerWrapperImpl> {
    override fun get(): ClipboardManagerWrapperImpl =
        ClipboardManagerWrapperImpl(clipboardManagerProvider.get(), hapticsProvider.get())
}
