/*
 * Builds AdapterConfig from loosely typed holder and type getters, and wires a RecyclerView to a
 * flow of lists. Function values are called directly, and other objects are reached through
 * reflection on a public invoke. Items the getter cannot take fall back to a reflected
 * getItemViewType, then to 0.
 */
package app.ui.recycler

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow

/**
 * An [AdapterConfig] whose [factory] and [itemTextGetter] may be function values or objects with an
 * operator invoke: factory (parent, viewType) gives the view holder, itemTextGetter (item) gives
 * the item's view type. For an item the itemTextGetter does not take (or one without invoke), the
 * item's own itemViewType is its type.
 */
fun AdapterConfig(
    diffCallback: DiffUtil.ItemCallback<*>,
    factory: Any,
    itemTextGetter: Any? = null
): AdapterConfig = AdapterConfig(diffCallback, viewHolderFactoryOf(factory), viewTypeResolverOf(itemTextGetter))

/**
 * Fills this list from [flow] while [scope] lives, through [adapterConfig]; with [asRtl] the list
 * is laid out in its locale's direction (mirrored, right to left, for right-to-left languages)
 * whatever its parent's direction. Without a [layoutManager] the list is vertical.
 */
fun RecyclerView.setupRecyclerView(
    adapterConfig: AdapterConfig,
    asRtl: Boolean = false,
    scope: LifecycleCoroutineScope,
    flow: Flow<List<*>?>,
    layoutManager: RecyclerView.LayoutManager? = null
) {
    // Without asRtl the view's layout direction is left as it was.
    if (asRtl) {
        layoutDirection = View.LAYOUT_DIRECTION_LOCALE
    }
    setupRecyclerView(scope, flow, adapterConfig, layoutManager = layoutManager)
}

@Suppress("UNCHECKED_CAST")
private fun viewHolderFactoryOf(factory: Any): (ViewGroup, Int) -> RecyclerView.ViewHolder {
    if (factory is Function2<*, *, *>) {
        return factory as (ViewGroup, Int) -> RecyclerView.ViewHolder
    }
    // This needs a public invoke(ViewGroup, int) with a primitive int. Without one, getMethod
    // throws NoSuchMethodException here, when the config is built rather than when a holder is
    // created.
    val invoke = factory.javaClass.getMethod("invoke", ViewGroup::class.java, Int::class.javaPrimitiveType)
    return { parent, viewType -> invoke.invoke(factory, parent, viewType) as RecyclerView.ViewHolder }
}

@Suppress("UNCHECKED_CAST")
private fun viewTypeResolverOf(getter: Any?): ((Nothing) -> Any)? {
    if (getter == null) return null
    // A ClassCastException, whether from an item of another type reaching a typed lambda or from
    // inside the getter itself, falls back to the item's own view type.
    if (getter is Function1<*, *>) return { item: Any? ->
        try { (getter as (Any?) -> Any)(item) } catch (e: ClassCastException) { itemViewTypeOf(item) }
    }
    // Takes the first public invoke with one argument; when there are several overloads, which one
    // comes first is not fixed.
    val invoke = getter.javaClass.methods.firstOrNull { it.name == "invoke" && it.parameterCount == 1 }
    // An item the getter does not take (or a getter without invoke) gives its own itemViewType.
    return { item: Any? ->
        if (invoke != null && invoke.parameterTypes[0].isInstance(item)) invoke.invoke(getter, item) ?: 0
        else itemViewTypeOf(item)
    }
}

/**
 * A null item, or one without a public no-argument getItemViewType, gives 0; a non-Int result
 * later becomes 0 in getItemViewType.
 */
private fun itemViewTypeOf(item: Any?): Any =
    item?.javaClass?.methods?.firstOrNull { it.name == "getItemViewType" && it.parameterCount == 0 }
        ?.invoke(item) ?: 0
