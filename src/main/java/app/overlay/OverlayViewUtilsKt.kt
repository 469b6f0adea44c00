/*
 * Keeps an overlay view in step with a timer visibility flow while the fragment is started. Each
 * value sets the view to VISIBLE for SHOW or GONE otherwise. The collector then awaits the view
 * animation for SHOW or the fade for any other value.
 */
package app.overlay

import android.view.View
import animation.AwaitableAnimations
import app.content.TimerVisibility
import com.belriria.student.architecture.base.BaseFragment
import flowutil.onEachValue
import fragmentutil.launchWhenStarted
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.StateFlow

internal fun BaseFragment.subscribeToShowOverlayViews(
    stateFlow: StateFlow<TimerVisibility>,
    view: View,
    animationRunner: AwaitableAnimations
) {
    launchWhenStarted(this) {
        onEachValue(
            { view.visibility = if (it == TimerVisibility.SHOW) View.VISIBLE else View.GONE },
            stateFlow.filterNot { it == TimerVisibility.UNINITIALIZED }
        ).collect {
            if (it == TimerVisibility.SHOW) {
                animationRunner.awaitViewAnimation(view)
            } else {
                animationRunner.awaitViewFade(view)
            }
        }
    }
}
