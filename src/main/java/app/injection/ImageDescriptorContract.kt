/*
 * Implementers must supply a non-null Expression; nothing else is required of them.
 */
package app.injection

import com.belriria.student.model.learning.expression.Expression

/**
 * An exercise built around one expression (its image, audio and text).
 */
interface ImageDescriptorContract {
    val expression: Expression
}
