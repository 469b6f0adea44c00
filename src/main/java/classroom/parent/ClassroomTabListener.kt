/*
 * Serves the classroom activity as both tab configurator and toolbar menu listener: tab text comes
 * from ClassroomActivity.setTabText by position, and a click on any toolbar item asks the view
 * model for the menu and reports the click as handled.
 */
package classroom.parent

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belriria.student.feature.classroom.parent.ClassroomActivity

class ClassroomTabListener(private val activity: ClassroomActivity) : TabLayoutMediator.TabConfigurationStrategy, Toolbar.OnMenuItemClickListener {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        ClassroomActivity.setTabText(activity, tab, position)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.viewModel.requestMenu()
        return true
    }
}
