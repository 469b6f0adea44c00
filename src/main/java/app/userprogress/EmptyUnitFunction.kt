/*
 * Singleton no-op callback for any place that needs a Function0.
 */
package app.userprogress

object EmptyUnitFunction : Function0<Unit> {
    override fun invoke() {
    }
}
