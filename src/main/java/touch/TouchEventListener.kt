package touch

import android.view.View
import pronunciation.TimedTouchAction

/** Reports this view's presses and releases with their times to [listener] (see setOnTouchAction). */
fun View.setOnTouchEventListener(listener: (TimedTouchAction) -> Unit) = setOnTouchAction(listener)
