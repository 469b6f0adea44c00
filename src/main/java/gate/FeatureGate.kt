/*
 * Process-wide switch that starts off; enable turns it on and nothing shown resets it.
 */
package gate

object FeatureGate {
    private val TAG: String = FeatureGate::class.java.canonicalName
    private var enabled: Boolean = false

    @JvmStatic
    fun enable() {
        enabled = true
    }
}
