/*
 * Copies by replacing the primary clip with a plain-text ClipData, then vibrates once as feedback.
 */
package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import haptics.Haptics

/**
 * Puts the text on the clipboard as plain text and gives a short vibration as feedback.
 */
class ClipboardManagerWrapperImpl(
    private val clipboardManager: ClipboardManager,
    private val haptics: Haptics
) : ClipboardManagerWrapper {
    override fun copyToClipboard(label: String, text: String) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text))
        // The vibration comes after setPrimaryClip, so if the clipboard call throws, no feedback
        // is given.
        haptics.vibrate()
    }
}
