package app.tooltip

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.TooltipContentBinding
import androidx.databinding.DataBindingUtil
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRect
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.application.xeropan.R
import kotlin.math.min

class BalloonFactory : TooltipPresenterFactory<TooltipConfig>() {

    override fun createPresenter(
        context: FragmentActivity,
        owner: LifecycleOwner?,
        config: TooltipSpec
    ): Balloon {
        val tooltipConfig = config as TooltipConfig
        // Width is capped at 85% of the screen width, so a 1080 px display never gets a tooltip
        // wider than 918 px even if the dimension resource is larger.
        val targetWidth = min((context.resources.displayMetrics.widthPixels * 0.85).toInt(), context.resources.getDimension(tooltipConfig.visuals.widthRes).toInt())
        return Balloon.Builder(context)
            .run {
                setIsVisibleArrow(true)
                setBalloonAnimation(BalloonAnimation.FADE)
                setLifecycleOwner(owner)
                setDismissWhenTouchOutside(false)
                setDismissWhenOverlayClicked(false)
                setDismissWhenClicked(true)
                setLayout(R.layout.tooltip_content_view)
                setFocusable(true)
                setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                setDismissWhenLifecycleOnPause(true)
                val pos = tooltipConfig.visuals.arrowPosition
                // A configured percent pins the arrow relative to the balloon itself; without one
                // the arrow centres on the anchor at 0.5.
                if (pos != null) {
                    setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
                    setArrowPosition(pos.toFloat())
                } else {
                    setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    setArrowPosition(0.5f)
                }
                setWidth(targetWidth)
                setIsVisibleOverlay(true)
                setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                // The radius is truncated to an int and used for both arrow sides; a null radius
                // falls back to MatchDimension.
                setOverlayShape(tooltipConfig.visuals.overlayCornerRadius?.run {
                    BalloonOverlayRoundRect(
                        this,
                        this
                    )
                } ?: BalloonOverlayRect)
                setIsAttachedInDecor(true)
                setMaxWidthRatio(0.85f)
                setDismissWhenShowAgain(false)

                build()
                build()
            }
            .also {
                it.getContentView().minimumWidth = targetWidth
                // The first child of the content view is bound as the tooltip layout, so it must
                // be inflated from the tooltip content layout.
                val layout: TooltipContentBinding = DataBindingUtil.bind<TooltipContentBinding>(
                    it.getContentView().getChildAt(0)
                )!!
                val text = context.getString(tooltipConfig.textRes)
                layout.firstText.text = text
                val ack = context.getString(tooltipConfig.acknowledgeRes)
                layout.secondText.text = ack
                val counter = tooltipConfig.counter
                // Without a counter the label is filled from the empty string resource, so no text
                // remains from an earlier use.
                val counterStr = counter?.let {
                    context.getString(R.string.tooltip_counter_label, it.current, it.total)
                } ?: context.getString(R.string.empty)
                layout.thirdText.text = counterStr
            }
    }
}
