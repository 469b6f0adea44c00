/*
 * Registers a global layout listener on the content view while the lifecycle owner is resumed and
 * removes it on pause. On every layout pass it publishes OPEN or CLOSED to KeyboardStateEvents,
 * based on the root window insets.
 */
package keyboardstate

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.keyboard.KeyboardState

/** Watches the content view's layout while the owner is resumed and reports whether the IME is shown. */
class KeyboardStateObserver(private val contentView: View?) : DefaultLifecycleObserver {

    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        // A missing view or missing insets counts as a hidden keyboard, so the state reads CLOSED.
        val imeVisible = contentView?.let { ViewCompat.getRootWindowInsets(it) }
            ?.isVisible(WindowInsetsCompat.Type.ime()) == true
        KeyboardStateEvents.setState(if (imeVisible) KeyboardState.OPEN else KeyboardState.CLOSED)
    }

    override fun onResume(owner: LifecycleOwner) {
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    override fun onPause(owner: LifecycleOwner) {
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }
}
