/*
 * Attaches a five-argument scroll lambda through CallbackAdapter and removes the listener when the
 * lifecycle owner is destroyed.
 */
package app.overlay

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import app.profile.CallbackAdapter

internal fun NestedScrollView.bindScrollChange(
    lifecycleOwner: LifecycleOwner,
    onScrollChange: (NestedScrollView, Int, Int, Int, Int) -> Unit
) {
    setOnScrollChangeListener(CallbackAdapter(onScrollChange))
    // The typed null selects the NestedScrollView listener overload rather than the View one.
    lifecycleOwner.runOnDestroy { setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?) }
}
