package app.tooltip

/**
 * What a tooltip presenter factory is built from.
 */
interface TooltipSpec
