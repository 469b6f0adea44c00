/*
 * Factory for class caches: because useClassValue is false, create returns a WeakClassCache
 * wrapping the given compute function.
 */
package app.reflection

internal object ClassCaches {
    private val useClassValue = false

    init {
        // Looks up java.lang.ClassValue; the outcome is discarded.
        runCatching { Class.forName("java.lang.ClassValue") }.map { true }.getOrDefault(false)
    }

    fun <V> create(compute: (Class<*>) -> V): ClassCache<V> {
        return if (useClassValue) ClassValueCache(compute) else WeakClassCache(compute)
    }
}
