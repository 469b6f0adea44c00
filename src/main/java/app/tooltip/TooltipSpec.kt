package app.tooltip

/** What a tooltip presenter factory builds a tooltip from (TooltipConfig is the one kind). */
interface TooltipSpec
