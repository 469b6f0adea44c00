/*
 * Builds the view holder for each classroom menu row from item_classroom_menu. Each row's click
 * goes to a MenuItemClickHandler, which forwards the chosen ActionItem to the fragment's view
 * model.
 */
package app.di3

import android.view.ViewGroup
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment

class MenuAdapterFactory(val fragment: ClassroomMenuFragment) :
    Function2<@ParameterName(name = "parent") ViewGroup, @ParameterName(name = "viewType") Int, BindingViewHolder<ActionItem>> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<ActionItem> {
        return BindingViewHolder(
            parent,
            R.layout.item_classroom_menu,
            onItemClick = MenuItemClickHandler(fragment),
        )
    }
}
