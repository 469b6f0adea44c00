/*
 * Enumerates the trailing-control kinds that each ActionItem row picks from.
 */
package app.di3

/** The trailing control of a settings or menu row. */
enum class ActionType {
    NONE,
    ARROW,
    CHECK_MARK,
    SWITCH
}
