/*
 * Lets a screen subscribe to card and state streams within a lifecycle scope. Each method takes
 * the CardViewHolderProvider and the handlers for the animation ends it deals with.
 */
package app.dashboard.memory

import androidx.lifecycle.LifecycleCoroutineScope

interface MemoryBoardObserver {

  fun observeCards(
    lifecycle: LifecycleCoroutineScope,
    classifyTap: CardViewHolderProvider,
    processCorrectAnimationEnd: CorrectAnimationEndAction,
    processItemRestoredAnimationEnd: RestoreItemAnimatorAction
  )

  fun observeState(
    lifecycle: LifecycleCoroutineScope,
    classifyTap: CardViewHolderProvider,
    processIncorrectAnimationEnd: IncorrectAnimationEndAction
  )
}
