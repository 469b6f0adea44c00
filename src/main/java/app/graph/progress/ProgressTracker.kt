/*
 * Adds up progress and expected totals for one Graph request and reports them to the request's
 * OnProgressCallback, throttled by the SDK's progress threshold.
 */
package app.graph.progress

import android.os.Handler
import com.facebook.FacebookSdk
import com.facebook.GraphRequest

class ProgressTracker(private val callbackHandler: Handler?, private val request: GraphRequest) {
    private val threshold = FacebookSdk.getOnProgressThreshold()
    private var lastReportedProgress: Long = 0L
    private var maxProgress: Long = 0L
    private var progress: Long = 0L

    fun addProgress(amount: Long) {
        progress += amount
        // Reports once progress has grown by at least threshold since the last report, or has
        // reached the maximum. For example, with threshold 100 and last report 0, reaching 60
        // stays silent and reaching 130 reports.
        if ((progress >= lastReportedProgress + threshold) || (progress >= maxProgress))
            notifyProgress()
    }

    fun addMaxProgress(amount: Long) {
        maxProgress += amount
    }

    fun notifyProgress() {
        if (progress > lastReportedProgress) {
            val callback = request.callback
            if (maxProgress > 0L && callback is GraphRequest.OnProgressCallback) {
                // Snapshots the values so a posted callback sees these numbers, not later ones.
                val p = progress
                val mp = maxProgress
                // Without a handler the callback is invoked on the current thread
                (callbackHandler?.post { callback.onProgress(p, mp) } ?: callback.onProgress(p, mp))
                lastReportedProgress = progress
            }
        }
    }
}
