/*
 * Two plain constants; the mode carries no code or link data of its own.
 */
package classroom.join

/** How the join screen starts: typing a code, or with a code from a deep link. */
enum class SetupMode {
    DEFAULT,
    PREFILLED_WITH_DEEPLINK
}
