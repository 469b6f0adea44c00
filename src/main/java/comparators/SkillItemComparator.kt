/*
 * DiffUtil runs the content check only on pairs whose ids match. An unequal pair is redrawn in
 * place, not removed and inserted.
 */
package comparators

import androidx.recyclerview.widget.DiffUtil
import app.userprogress.SkillItem

/** Skill items are the same item when their ids match, and unchanged when they are equal. */
class SkillItemComparator : DiffUtil.ItemCallback<SkillItem>() {
    override fun areItemsTheSame(oldItem: SkillItem, newItem: SkillItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SkillItem, newItem: SkillItem): Boolean = oldItem == newItem
}
