package app.factory.exercise

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** How an exercise element looks in a given state: its text colour and its background. */
data class ExerciseStyle(
    @ColorRes val textColor: Int,
    @DrawableRes val background: Int
)
