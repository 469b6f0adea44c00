/*
 * Builds the view holders for the lesson menu's settings list; each one inflates
 * item_settings_list and sends both binding and click events to the fragment's view model.
 */
package app.lessonmenu

import android.view.ViewGroup

import app.settings2.SettingItem

import app.ui.recycler.BindingViewHolder

import com.application.xeropan.R

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.LessonMenuFragment

class SettingsListFactory(private val fragment: LessonMenuFragment) :
    (ViewGroup, Int) -> BindingViewHolder<SettingItem> {
    /**
     * viewType is ignored, so every row gets the same layout and the same handlers.
     */
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<SettingItem> =
        BindingViewHolder(
            parent,
            R.layout.item_settings_list,
            onBound = SettingsItemBinder(fragment),
            onItemClick = ItemClickHandler(fragment)
        )
}
