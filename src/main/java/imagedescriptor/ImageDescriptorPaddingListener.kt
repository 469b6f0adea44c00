/*
 * One-shot layout listener that adds the answers grid height minus the flashcard container height
 * to the answers list's bottom padding.
 */
package imagedescriptor

import android.view.ViewTreeObserver
import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment

class ImageDescriptorPaddingListener(
    private val fragment: ImageDescriptorFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first so the padding grows only once, not on every later layout pass.
        fragment.binding.flashcardContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val btnHeight = fragment.binding.flashcardContainer.height
        val answersGridHeight = fragment.binding.answersGrid.height
        val recycler = fragment.binding.answersRecyclerView

        // Example: grid 400px, container 150px and bottom padding 16px give 266px; a taller
        // container shrinks the padding.
        recycler.setPadding(
            recycler.paddingLeft,
            recycler.paddingTop,
            recycler.paddingRight,
            recycler.paddingBottom + answersGridHeight - btnHeight
        )
    }
}
