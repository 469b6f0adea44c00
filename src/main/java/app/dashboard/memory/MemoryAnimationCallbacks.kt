package app.dashboard.memory

import android.view.View

/** Looks up the card view to animate at the moment the animation starts. */
typealias CardViewHolderProvider = () -> View

/** Runs when a matched pair's card has flipped out. */
typealias CorrectAnimationEndAction = () -> Unit

/** Runs when a card has flipped back in. */
typealias RestoreItemAnimatorAction = () -> Unit

/** Runs when a mismatched card has finished shaking. */
typealias IncorrectAnimationEndAction = () -> Unit
