/*
 * Feeds a bound FlowProgress to the lesson progress bar, ignoring null values.
 */
@file:JvmName("LessonBindingCallsKt")

package app.ui.bindings

import app.lesson.FlowProgress
import com.google.android.material.progressindicator.LinearProgressIndicator

/** The lesson progress bar adapter in the form the generated bindings call it (null before the first value). */
fun setFlowProgress(view: LinearProgressIndicator, flowProgress: FlowProgress?) {
    // Null leaves the bar at its current progress.
    if (flowProgress != null) view.setProgress(flowProgress)
}
