/*
 * Gives each thread its own java.util.Random, created on that thread's first access to impl.
 */
package app.random

import java.util.Random

public class PlatformRandom() : AbstractRandom() {

    private class RandomStorage : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    private val implStorage = RandomStorage()

    override val impl: Random
        get() = implStorage.get()
}
