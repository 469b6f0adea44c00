/*
 * The label becomes the clip's description; the text is the copied content.
 */
package clipboard

/**
 * Copies a text to the system clipboard.
 */
interface ClipboardManagerWrapper {
    fun copyToClipboard(label: String, text: String)
}
