/*
 * Fixes flashcardRoot's height to the root view's measured height after the first layout pass. The
 * listener removes itself first, so it runs only once.
 */
package pronunciation

import android.view.ViewTreeObserver
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment

class MinHeightSyncListener(val fragment: PronunciationFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    fragment.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
    val h = fragment.binding.root.measuredHeight
    // Setting both min and max to the same value pins the height exactly.
    fragment.binding.flashcardRoot.minHeight = h
    fragment.binding.flashcardRoot.maxHeight = h
  }
}
