/*
 * Keeps a weakly held set of objects reported as crashing. When automatic app event logging is on,
 * it also hands each reported throwable to the SDK's exception analysis and saves it as
 * crash-shield instrument data. Until enable() runs, report() does nothing.
 */
package app.fensatix

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

internal object FensaTix {
    private var enabled = false
    /**
     * The weak keys let reported objects be garbage collected without being removed from the set
     * first.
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
            ExceptionAnalyzer.execute(t)
            InstrumentData.Builder.build(t, InstrumentData.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isCrashing(o: Any): Boolean {
        return crashingObjects.contains(o)
    }
}
