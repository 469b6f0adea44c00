/*
 * After a row is bound, connects its switch to the fragment's view model through
 * configureSettingsItem.
 */
package app.lessonmenu

import androidx.databinding.ViewDataBinding

import app.settings2.SettingItem

import app.ui.binding.SettingsItemBinding

import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.LessonMenuFragment

class SettingsItemBinder(private val fragment: LessonMenuFragment) :
    (ViewDataBinding, SettingItem) -> Unit {
    override fun invoke(binding: ViewDataBinding, item: SettingItem) {
        // Only SettingsItemBinding rows are configured and other binding types are left as they
        // are; the item argument is not used.
        if (binding is SettingsItemBinding) {
            binding.configureSettingsItem(fragment.viewModel)
        }
    }
}
