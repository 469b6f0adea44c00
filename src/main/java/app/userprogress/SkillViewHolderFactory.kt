/*
 * Creates a holder that inflates the skill item layout for every view type, because viewType is
 * ignored.
 */
package app.userprogress

import android.view.ViewGroup
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R

object SkillViewHolderFactory : ((ViewGroup, Int) -> BindingViewHolder<SkillItem>) {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<SkillItem> {
        return BindingViewHolder(parent, R.layout.item_skill)
    }
}
