/*
 * Describes one animation for the card at cardPosition; only state can change.
 */
package app.dashboard.memory

data class MemoryAnimation(
  val cardPosition: Int,
  val type: MemoryAnimationType,
  var state: MemoryAnimationState
)
