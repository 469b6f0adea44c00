/*
 * Enumerates the chip looks; the companion's aliases are the same constants (PLACEHOLDER ==
 * DEFAULT, ITEM == LIGHT), and @JvmField lets Java read them as static fields.
 */
package app.dragdrop

/**
 * Look of a drag-and-drop chip: DEFAULT is the invisible spot a dragged answer will take (the
 * model's PLACEHOLDER), LIGHT a placed answer (ITEM); CORRECT and INCORRECT after evaluation.
 */
enum class ItemState {
    DEFAULT,
    LIGHT,
    CORRECT,
    INCORRECT;

    companion object {
        @JvmField val PLACEHOLDER = DEFAULT
        @JvmField val ITEM = LIGHT
    }
}
