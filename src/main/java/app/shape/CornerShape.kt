/*
 * MaterialShapeDrawable subclass that adds nothing of its own.
 */
package app.shape

import com.google.android.material.shape.MaterialShapeDrawable

internal class CornerShape : MaterialShapeDrawable() {

}
