package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import haptics.Haptics

/** Copies through the system clipboard and gives a short vibration as feedback. */
class ClipboardManagerWrapperImpl(
    private val clipboardManager: ClipboardManager,
    private val haptics: Haptics
) : ClipboardManager2 {
    override fun copy(label: String, text: String) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text))
        haptics.vibrate()
    }
}
