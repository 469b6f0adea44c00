/*
 * Pairs each policy scope with its string value, where ALL carries null.
 */
package menu

enum class PolicyScope(val scope: String?) {
    BLOCKER("blocker"),
    ALL(null)
}
