/*
 * Abstract lookup that maps a Java class to a computed value.
 */
package app.reflection

public abstract class ClassCache<V> {
    public abstract operator fun get(jClass: Class<*>): V
}
