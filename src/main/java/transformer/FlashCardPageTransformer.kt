/*
 * A ViewPager2 page transformer that pads the pager once in its constructor, then slides each page
 * sideways according to its position.
 */
package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Lets the neighbouring cards peek in: the pager gets side padding of offset + margin, and each
 * page is shifted towards the current one so only [widthMargin] stays between cards.
 */
class FlashCardPageTransformer(
    private val widthOffset: Int,
    private val widthMargin: Int,
    pager: ViewPager2
) : ViewPager2.PageTransformer {

    init {
        val padding = widthOffset + widthMargin
        pager.setPadding(padding, pager.paddingTop, padding, pager.paddingBottom)
    }

    override fun transformPage(page: View, position: Float) {
        // For example, with widthOffset 40, the next page (position 1) moves 40 px left and the
        // previous page (position -1) moves 40 px right, while the current page (position 0) stays
        // put.
        page.translationX = -position * widthOffset
    }
}
