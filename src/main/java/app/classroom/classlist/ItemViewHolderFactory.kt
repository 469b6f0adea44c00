/*
 * Creates a view holder for a view type from ItemTypeResolver, inflating the matching layout
 * through BindingViewHolder and sending item clicks to ClassItemClickHandler.
 */
package app.classroom.classlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ClassroomClassListItemHolder
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import com.belriria.student.feature.classroom.class_list.ClassItemClickHandler
import com.belriria.student.feature.classroom.class_list.ClassroomClassListFragment

class ItemViewHolderFactory(private val fragment: ClassroomClassListFragment): (ViewGroup, Int) -> RecyclerView.ViewHolder {
    override fun invoke(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            parent = parent,
            layoutRes = with(fragment) {
                // These numbers must stay in step with ItemTypeResolver; any other value throws,
                // so a new item kind needs a branch here too.
                when (viewType) {
                    0 -> R.layout.item_classroom_class
                    1 -> R.layout.item_classroom_join_button
                    2 -> R.layout.item_classroom_class_shimmer
                    else -> throw IllegalStateException("Invalid classroom class list item type")
                }
            },
            onItemClick = ClassItemClickHandler(fragment)
        ).apply {
            (binding as? ClassroomClassListItemHolder)?.includedLayout?.apply {
                // Only bindings that are ClassroomClassListItemHolder with a non-null included
                // layout get this listener; for others the as? cast gives null and nothing is set.
                setClickListener(RetryClickAction(fragment))
            }
        }
    }
}
