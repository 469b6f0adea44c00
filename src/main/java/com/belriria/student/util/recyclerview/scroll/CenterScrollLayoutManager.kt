/*
 * Only smooth scrolling is changed: each call builds a fresh scroller that lines the target's
 * centre up with the list's centre and moves at a fixed time per inch.
 */
package com.belriria.student.util.recyclerview.scroll

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list whose smooth scrolls bring the target item to the middle of the list.
 */
class CenterScrollLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // Gives the distance from the view's centre to the box's centre and ignores
            // snapPreference; e.g. box 0..1000 and view 100..300 give 500 - 200 = 300.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

            // 100 ms divided by the dpi gives milliseconds per pixel, so the speed is the same on
            // every density.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private companion object {
        const val MILLISECONDS_PER_INCH = 100f
    }
}
