/*
 * Lets DiffUtil match lesson items across list updates: contents compare by equality, while
 * identity depends on the item kind.
 */
package app.lessoncontent

import androidx.recyclerview.widget.DiffUtil

class LessonItemDiffCallback : DiffUtil.ItemCallback<LessonItemUiModel>() {

    override fun areContentsTheSame(oldItem: LessonItemUiModel, newItem: LessonItemUiModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: LessonItemUiModel, newItem: LessonItemUiModel): Boolean {
        // Kinds are tried in order (help content by HTML, indexed by index, keyed by key), so the
        // first kind both items share wins; pairs sharing none are never the same.
        return when {

            oldItem is LessonItemUiModel.HelpContent
                    && newItem is LessonItemUiModel.HelpContent -> {
                oldItem.html == newItem.html
            }

            oldItem is LessonItemUiModel.IndexedItem
                    && newItem is LessonItemUiModel.IndexedItem -> {
                oldItem.index == newItem.index
            }

            oldItem is LessonItemUiModel.KeyedItem
                    && newItem is LessonItemUiModel.KeyedItem -> {
                oldItem.key == newItem.key
            }

            else -> false
        }
    }

}
