/*
 * Read-only properties; implementers supply the text and whether the label shows.
 */
package label

/** An item shown as a title over a subtitle, optionally with the upper label. */
interface LabeledItem {
    val title: String
    val subTitle: String
    val showUpperLabel: Boolean
}
