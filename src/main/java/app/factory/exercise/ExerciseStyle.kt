package app.factory.exercise

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** Look of an answer card in a given state: its text colour and its background. */
interface ExerciseStyle {
    @get:ColorRes
    val textColor: Int

    @get:DrawableRes
    val background: Int
}
