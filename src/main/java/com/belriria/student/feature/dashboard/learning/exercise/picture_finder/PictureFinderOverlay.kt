/*
 * Does nothing with touches until bind runs, which stores the view model, installs the indicator
 * drawable as background, attaches the touch listener and starts initializeOverlay in the caller's
 * scope. Separately, each measure pass replaces the PointsConverter that toCoordinate relies on. A
 * touch point therefore becomes a Coordinate only after the view has been bound and measured at
 * least once.
 */
package com.belriria.student.feature.dashboard.learning.exercise.picture_finder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.model.Coordinate
import app.picturefinder.initializeOverlay
import app.picturefinder.OverlayTouchListener
import app.picturefinder.PictureFinderViewModel
import app.picturefinder.PointsConverter
import picturefinder.TouchIndicatorDrawable

/**
 * Transparent view over the picture that draws touch indicators and turns touch points into
 * exercise coordinates.
 */
class PictureFinderOverlay(
    context: Context,
    attributeSet: AttributeSet?
) : View(context, attributeSet, 0) {

    /**
     * Exists from construction, but it is drawn only after bind sets it as the background.
     */
    internal val touchIndicatorDrawable: TouchIndicatorDrawable = TouchIndicatorDrawable(context)
    /**
     * Null until bind runs, so readers must handle the null case.
     */
    internal var pictureFinderViewModel: PictureFinderViewModel? = null
    /**
     * Built in the constructor with this overlay but attached only by bind, so no touches are
     * handled before bind.
     */
    private val onTouchListener: OverlayTouchListener = OverlayTouchListener(this)
    private lateinit var coordinateTransformation: PointsConverter

    @SuppressLint("ClickableViewAccessibility")
    fun bind(
        viewModel: PictureFinderViewModel,
        coroutineScope: LifecycleCoroutineScope
    ) {
        this.pictureFinderViewModel = viewModel

        background = touchIndicatorDrawable

        // Touches are handled by OverlayTouchListener, not by click handling.
        setOnTouchListener(onTouchListener)

        // Initialization runs in the caller's scope, so it is cancelled with the view lifecycle.
        coroutineScope.launchWhenStarted { initializeOverlay(viewModel, this@PictureFinderOverlay) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Rebuilt on every measure pass so conversions follow the latest size; toCoordinate throws
        // if it runs before the first measure.
        coordinateTransformation = PointsConverter(
            widthInPixels = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.UNSPECIFIED),
            heightInPixels = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED)
        )
    }

    companion object {
        @JvmStatic
        fun toCoordinate(overlay: PictureFinderOverlay, point: PointF): Coordinate {
            val x = overlay.coordinateTransformation.toHorizontalPoints(point.x)
            val y = overlay.coordinateTransformation.toVerticalPoints(point.y)
            return Coordinate(x, y)
        }
    }
}
