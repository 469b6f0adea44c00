package app.overlay

import android.view.View
import animation.AwaitableAnimations
import app.content.TimerVisibility
import com.belriria.student.architecture.base.BaseFragment
import flowutil.onEachValue
import fragmentutil.launchWhenStarted
import kotlinx.coroutines.flow.filterNot
import lq.d
import lq.x1_2

internal fun BaseFragment.subscribeToShowOverlayViews(
    stateFlow: x1_2<TimerVisibility>,
    view: View,
    animationRunner: AwaitableAnimations
) {
    launchWhenStarted(this) {
        onEachValue(
            { view.visibility = if (it == TimerVisibility.SHOW) View.VISIBLE else View.GONE },
            stateFlow.filterNot { it == TimerVisibility.UNINITIALIZED }
        ).d {
            if (it == TimerVisibility.SHOW) {
                animationRunner.awaitViewAnimation(view)
            } else {
                animationRunner.awaitViewFade(view)
            }
        }
    }
}
