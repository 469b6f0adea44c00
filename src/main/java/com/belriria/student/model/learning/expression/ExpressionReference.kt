package com.belriria.student.model.learning.expression

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A part of an example sentence ([expression]) that refers to another expression, with that
 * expression's [translation]; the flash card makes it clickable.
 */
@Parcelize
data class ExpressionReference(val expression: String, val translation: String) : Parcelable
