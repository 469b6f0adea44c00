/*
 * Builds a view holder for each view type, taking its layout from getLayoutResource and routing
 * item clicks to the screen model.
 */
package app.practice.lessons

import android.view.ViewGroup
import app.level.items.getLayoutResource
import app.level.items.ListItem
import app.ui.recycler.BindingViewHolder
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment

class PracticeViewHolderFactory(val fragment: PracticeLessonsFragment) :
    Function2<ViewGroup, Int, BindingViewHolder<ListItem>> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<ListItem> {
        // A new click listener is made per holder, and all of them share one fragment.
        return BindingViewHolder(
            parent,
            getLayoutResource(viewType),
            onClicked = null,
            onItemClick = PracticeModelClickListener(fragment)
        )
    }
}
