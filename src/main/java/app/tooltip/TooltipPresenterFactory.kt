/*
 * Base for factories that build a Balloon from a TooltipSpec for an activity; lifecycleOwner may
 * be null.
 */
package app.tooltip

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon

abstract class TooltipPresenterFactory<T: TooltipSpec> {

    abstract fun createPresenter(activity: FragmentActivity, lifecycleOwner: LifecycleOwner?, config: TooltipSpec): Balloon
}
