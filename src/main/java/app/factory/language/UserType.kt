/*
 * Distinguishes the two institutional user kinds that the welcome screen treats specially.
 */
package app.factory.language

/** The kind of institutional user for whom the welcome screen hides every login. */
enum class UserType {
    DKT,
    PUBLIC_ADMINISTRATION
}
