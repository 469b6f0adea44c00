package app.tooltip

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.TooltipContentBinding
import app.ui.shape.MatchDimension
import app.ui.shape.PairDimension
import app.ui.shape.ShapeAnimation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.application.xeropan.R
import kotlin.math.min

class BalloonFactory : TooltipPresenterFactory<TooltipConfig>() {

    override fun createPresenter(
        context: FragmentActivity,
        owner: LifecycleOwner?,
        tooltipConfig: TooltipConfig
    ): Balloon {
        // Width is capped at 85% of the screen width, so a 1080 px display never gets a tooltip
        // wider than 918 px even if the dimension resource is larger.
        val targetWidth = min((context.resources.displayMetrics.widthPixels * 0.85).toInt(), context.resources.getDimension(tooltipConfig.visuals.widthRes).toInt())
        return Balloon.Builder(context)
            .run {
                setArrowEnabled()
                setBalloonAnimation(BalloonAnimation.FADE)
                setLifecycleOwner(owner)
                setDismissWhenTouchOutside()
                setCancelable()
                setDismissWhenClicked()
                setArrowVisible()
                setFocusable()
                setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                setAutoDismissEnabled()
                val pos = tooltipConfig.visuals.arrowPercent
                // A configured percent pins the arrow relative to the balloon itself; without one
                // the arrow centres on the anchor at 0.5.
                if (pos != null) {
                    setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
                    setArrowPositionPercent(pos.toFloat())
                } else {
                    setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    setArrowPositionPercent(0.5f)
                }
                setShowArrow()
                setOverlayEnabled()
                setAnimationStyle(ShapeAnimation.FADE)
                // The radius is truncated to an int and used for both arrow sides; a null radius
                // falls back to MatchDimension.
                setArrowDimension(tooltipConfig.visuals.radius?.toInt()?.run {
                    PairDimension(
                        this,
                        this
                    )
                } ?: MatchDimension)
                setBoundaryClip()
                setHasPopupLimit()
                setOutsideTouchDismissal()

                build()
                build()
            }
            .also {
                it.setWidth(targetWidth)
                // The first child of the content view is bound as the tooltip layout, so it must
                // be inflated from the tooltip content layout.
                val layout: TooltipContentBinding = TooltipContentBinding.bind(
                    it.getContentView().getChildAt(0)
                )
                val text = context.getString(tooltipConfig.textRes)
                layout.textView.text = text
                val ack = context.getString(tooltipConfig.acknowledgeRes)
                layout.acknowledgeView.text = ack
                val counter = tooltipConfig.counter
                // Without a counter the label is filled from the empty string resource, so no text
                // remains from an earlier use.
                val counterStr = counter?.let {
                    context.getString(R.string.tooltip_counter_label, it.current, it.total)
                } ?: context.getString(R.string.empty)
                layout.counterView.text = counterStr
            }
    }
}
