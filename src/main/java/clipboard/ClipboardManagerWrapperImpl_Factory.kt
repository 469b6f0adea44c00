package clipboard

import android.content.ClipboardManager
import haptics.Haptics

/**
 * Dagger's factory of [ClipboardManagerWrapperImpl] (the form dagger-compiler generates).
 */
class ClipboardManagerWrapperImpl_Factory(
    private val clipboardManagerProvider: javax.inject.Provider<out ClipboardManager>,
    private val hapticsProvider: javax.inject.Provider<out Haptics>
) : dagger.internal.Factory<ClipboardManagerWrapperImpl> {
    override fun get(): ClipboardManagerWrapperImpl = newInstance(clipboardManagerProvider.get(), hapticsProvider.get())

    companion object {
        @JvmStatic
        fun create(
            clipboardManagerProvider: javax.inject.Provider<out ClipboardManager>,
            hapticsProvider: javax.inject.Provider<out Haptics>
        ): ClipboardManagerWrapperImpl_Factory = ClipboardManagerWrapperImpl_Factory(clipboardManagerProvider, hapticsProvider)

        @JvmStatic
        fun newInstance(clipboardManager: ClipboardManager, haptics: Haptics): ClipboardManagerWrapperImpl =
            ClipboardManagerWrapperImpl(clipboardManager, haptics)
    }
}
