package selectable

/** Something a selection can be made over. */
interface Selectable
