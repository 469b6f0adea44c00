package app.tooltip

import androidx.fragment.app.m_2
import androidx.lifecycle.w_2
import com.skydoves.balloon.Balloon

abstract class TooltipPresenterFactory<T: TooltipSpec> {

    /**
     * Takes any TooltipSpec rather than T, so callers may pass a spec of another type.
     */
    abstract fun createPresenter(activity: m_2, lifecycleOwner: w_2?, config: TooltipSpec): Balloon
}
