/*
 * Lets one object serve as toolbar menu, activity-result, nested-scroll and window-insets
 * listener; each callback casts target to the type it needs, so a callback whose type does not
 * match target throws ClassCastException.
 */
package app.profile

import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import com.belriria.student.feature.dashboard.profile.ProfileFragment
import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment

/**
 * Shared listener whose [target] is interpreted according to the callback that fires.
 */
class CallbackAdapter(
    val target: Any,
) : Toolbar.OnMenuItemClickListener, ActivityResultCallback<ActivityResult>, NestedScrollView.OnScrollChangeListener,
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Padding is read from target but applied to view, so the two may be different views.
        val targetView = target as View
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
        // Keeps the target's padding but pushes the content below the status bar
        view.setPadding(
            targetView.getPaddingLeft(),
            insets.top,
            targetView.getPaddingRight(),
            targetView.getPaddingBottom()
        )
        // The insets are returned unchanged, so nothing is consumed here.
        return windowInsets
    }

    /**
     * Forwards all five scroll values to the function held in target; its result is ignored.
     */
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        (target as Function5<NestedScrollView, Int, Int, Int, Int, Unit?>).invoke(v, scrollX, scrollY, oldScrollX, oldScrollY)
    }

    /**
     * The result itself is ignored: any activity result calls onSalesClosed on StudyPlanFragment's
     * view model.
     */
    override fun onActivityResult(result: ActivityResult) {
        (target as StudyPlanFragment).viewModel.onSalesClosed()
    }

    /**
     * The clicked item is ignored, so every menu item acts as close, and the click is always
     * reported as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        (target as ProfileFragment).screenModel.onCloseClicked()
        return true
    }
}
