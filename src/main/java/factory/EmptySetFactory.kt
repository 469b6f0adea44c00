/*
 * One method, create, whose untyped result callers must cast before use.
 */
package factory

/** Hands out a fresh, empty collection on every call. */
interface EmptySetFactory {
    fun create(): Any
}
