package dashboard.learn

import android.view.ViewGroup
import app.level.items.ContentItemMapper
import app.level.items.ListItem
import com.belriria.student.app.ui.binding.ListHeaderBinding
import app.ui.recycler.BindingViewHolder

internal fun LearnFragment.levelViewHolderFactory(): (ViewGroup, Int) -> BindingViewHolder<ListItem> =
    { parent, viewType ->
        BindingViewHolder(
            parent = parent,
            layoutResId = ContentItemMapper.fromViewType(viewType),
            iconAnimationBinding = iconAnimationBinder(),
            itemSelectedHandler = itemSelectedHandler(),
        ).also { viewHolder ->
            (viewHolder.binding as? ListHeaderBinding)?.root?.clipToOutline = true
        }
    }
