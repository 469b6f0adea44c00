package clipboard

/** Copies text to the system clipboard. */
interface ClipboardManager2 {
    /** Puts [text] on the clipboard under [label]. */
    fun copy(label: String, text: String)

    /** Same as [copy]. */
    fun copyToClipboard(label: String, text: String) = copy(label, text)
}
