/*
 * Wraps a config lambda in a class; invoke just calls it.
 */
package app.tooltip

class TooltipConfigProvider(private val provider: () -> TooltipConfig) : () -> TooltipConfig {
    override fun invoke(): TooltipConfig = provider()
}
