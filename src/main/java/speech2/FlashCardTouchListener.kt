/*
 * Tells a tap from a drag on a flash card by comparing where the finger went down and where it
 * came up. Only a tap asks the fragment's screen model to play.
 */
package speech2

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import kotlin.math.abs

/**
 * A tap on the card (a touch that moves less than [slopDp] dp) plays the card's audio; drags
 * and scrolls pass through untouched.
 */
class FlashCardTouchListener(
    private val fragment: FlashCardFragment,
    private val slopDp: Int
) : View.OnTouchListener {

    /**
     * Holds the position of the latest ACTION_DOWN. Each new press overwrites it.
     */
    private var downX = 0f
    private var downY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // Converts dp to pixels. For example, slopDp 10 at density 2.5 gives 25 px, so a
                // finger that moved 20 px on each axis still counts as a tap.
                val slop = slopDp * view.resources.displayMetrics.density
                if (abs(event.x - downX) < slop && abs(event.y - downY) < slop) {
                    fragment.getScreenModel().play()
                }
            }
        }
        // The listener always returns false, so events are never consumed and the card and its
        // parents still scroll and swipe.
        return false
    }
}
