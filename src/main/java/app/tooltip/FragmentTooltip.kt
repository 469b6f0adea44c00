package app.tooltip

import androidx.fragment.app.Fragment

/**
 * Lazily creates a tooltip for this fragment. The [TooltipConfig] it is built from is
 * supplied by the [tooltipConfig] function.
 */
inline fun Fragment.lazyTooltip(noinline tooltipConfig: () -> TooltipConfig) = BalloonLazy(
    this,
    BalloonFactory::class,
    TooltipConfigProvider(tooltipConfig)
)
