package app.fensatix

import com.facebook.FacebookSdk
import java.util.Collections
import java.util.WeakHashMap

/**
 * Reports are ignored until enable() has been called.
 */
internal object FensaTix {
    private var enabled = false
    /**
     * Weak keys let reported objects be collected; their membership disappears with them.
     */
    private val crashingObjects = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun report(o: Any, t: Throwable?) {
        if (!enabled) {
            return
        }
        crashingObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            q7.a_2.b(t)
            q7.b_2(t, app.fensatix.FensaTix).d()
        }
    }

    @JvmStatic
    fun isCrashing(o: Any): Boolean {
        return crashingObjects.contains(o)
    }
}
