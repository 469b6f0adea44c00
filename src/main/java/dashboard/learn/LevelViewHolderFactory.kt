/*
 * Builds view holders for the level list, choosing the layout from the view type and attaching
 * this fragment's lock-icon animation and item-click callbacks.
 */
package dashboard.learn

import android.view.ViewGroup
import app.level.items.getLayoutResource
import com.belriria.student.feature.dashboard.learn.LearnFragment
import app.level.items.ListItem
import app.ui.binding.LevelContentHeaderItemBinding as ListHeaderBinding
import app.ui.recycler.BindingViewHolder

internal fun LearnFragment.levelViewHolderFactory(): (ViewGroup, Int) -> BindingViewHolder<ListItem> =
    { parent, viewType ->
        BindingViewHolder(
            parent = parent,
            layoutRes = getLayoutResource(viewType),
            onBound = iconAnimationBinder(),
            onItemClick = itemSelectedHandler(),
        ).also { viewHolder ->
            (viewHolder.binding as? ListHeaderBinding)?.root?.clipToOutline = true
        }
    }
