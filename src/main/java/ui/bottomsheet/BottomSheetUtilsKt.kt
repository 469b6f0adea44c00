package ui.bottomsheet

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.application.xeropan.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver

internal fun <T : ViewGroup> BottomSheetBehavior<T>.bindSheetCallback(
    owner: LifecycleOwner,
    callback: BottomSheetBehavior.BottomSheetCallback
) {
    addBottomSheetCallback(callback)
    // The callback is also handed to a lifecycle observer on the owner, tied to that owner's
    // lifecycle.
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = removeBottomSheetCallback(callback)
    })
}

/**
 * Replaces the sheet background with a drawable built from the bottom sheet shape appearance,
 * carrying over the attributes of the current background drawable.
 */
internal fun applyBottomSheetShape(bottomSheet: View) {
    // The new drawable takes the app's bottom sheet shape, while the old drawable's other
    // attributes are copied over below.
    val shapeAppearanceModel = ShapeAppearanceModel.builder(bottomSheet.context, R.style.ShapeAppearance_App_BottomSheetDialog, 0).build()
    // Throws if the current background is not a MaterialShapeDrawable drawable.
    val materialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
    val material = MaterialShapeDrawable(shapeAppearanceModel)
    material.initializeElevationOverlay(bottomSheet.context)
    material.fillColor = materialShapeDrawable.fillColor
    material.setTintList(materialShapeDrawable.tintList)
    material.elevation = materialShapeDrawable.elevation
    material.strokeWidth = materialShapeDrawable.strokeWidth
    material.strokeColor = materialShapeDrawable.strokeColor
    ViewCompat.setBackground(bottomSheet, material)
}
