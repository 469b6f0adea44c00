/*
 * Creates view holders for the drag and drop list from the drag_and_drop_item layout, ignoring the
 * view type. Each holder's position callback fetches the fragment's screen model and dispatches
 * ScrollToPosition to it.
 */
package app.di.dragdrop

import android.view.ViewGroup
import app.dragdrop.DragAndDropItem
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.exercise.drag_and_drop.DragAndDropFragment

class ViewHolderFactory(val fragment: DragAndDropFragment) : (ViewGroup, Int) -> BindingViewHolder<DragAndDropItem> {

    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<DragAndDropItem> {
        return BindingViewHolder<DragAndDropItem>(parent, R.layout.drag_and_drop_item) { _, position ->
            fragment.getScreenModel().dispatch(app.di.dragdrop.DragAction.ScrollToPosition(position))
        }
    }
}
