/*
 * When invoked, runs onStart, then asks the owner's animationRunner to flip the view in, with
 * onEnd wrapped in AnimatorCallbacks.
 */
package app.dashboard.memory

import android.view.View
import animation.AnimatorCallbacks

class CardAnimationAction(
  private val onStart: () -> Unit,
  private val owner: CardAnimator,
  private val view: View,
  private val onEnd: () -> Unit
) : () -> Unit {

  override fun invoke() {
    onStart()
    owner.animationRunner.flipIn(
      view,
      AnimatorCallbacks(onEnd)
    )
  }
}
