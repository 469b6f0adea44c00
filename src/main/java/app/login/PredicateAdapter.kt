/*
 * Wraps a Kotlin function as a java.util.function.Predicate over login buttons.
 */
package app.login

import java.util.function.Predicate

class PredicateAdapter(
    private val function: (AuthButtonItem) -> Boolean
) : Predicate<AuthButtonItem> {

    override fun test(t: AuthButtonItem): Boolean = function.invoke(t)
}
