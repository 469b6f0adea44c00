/*
 * Lazily creates a fragment's tooltip Balloon on first access of value and caches it. The factory
 * class is instantiated reflectively, so it needs a no-arg constructor, and the fragment must
 * already have a context.
 */
package app.tooltip

import androidx.fragment.app.Fragment
import com.skydoves.balloon.Balloon
import java.io.Serializable
import kotlin.reflect.KClass

class BalloonLazy<C : TooltipSpec, F : TooltipPresenterFactory<C>>(
    private val fragment: Fragment,
    private val factory: KClass<F>,
    private val tooltipConfig: () -> C
) : Lazy<Balloon>, Serializable {

    private var cached: Balloon? = null

    override val value: Balloon
        get() = cached ?: run {
            fragment.context ?: throw IllegalArgumentException(
                "Balloon cannot be initialized. The passed fragment's context is null."
            )
            val tooltipPresenter = factory.java.getDeclaredConstructor().newInstance()
            // When the view exists, the balloon follows the view lifecycle; before the view
            // exists, it falls back to the fragment itself.
            val tooltipLifecycleOwner = fragment.view?.let { fragment.viewLifecycleOwner } ?: fragment
            val config = tooltipConfig()
            tooltipPresenter
                .createPresenter(fragment.requireActivity(), tooltipLifecycleOwner, config)
                .also { cached = it }
        }

    override fun isInitialized() = cached != null

    override fun toString() =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."


}
