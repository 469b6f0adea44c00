package imagedescriptor

import android.view.ViewTreeObserver
import com.belriria.student.feature.dashboard.learning.exercise.image_descriptor.ImageDescriptorFragment

// Pins the content's height to the root's measured height once layout is done.
class ImageDescriptorHeightListener(
    private val fragment: ImageDescriptorFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregisters before reading sizes so the height is pinned from the first completed layout
        // only.
        fragment.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val height = fragment.binding.root.measuredHeight
        // Setting min and max to the same value fixes the height, so later content changes cannot
        // resize it.
        fragment.binding.contentLayout.minHeight = height
        fragment.binding.contentLayout.maxHeight = height
    }
}
