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
 * the item's view type. Without an itemTextGetter invoke, an item's own itemViewType is its type.
 */
fun AdapterConfig(
    diffCallback: DiffUtil.ItemCallback<*>,
    factory: Any,
    itemTextGetter: Any? = null
): AdapterConfig = AdapterConfig(diffCallback, viewHolderFactoryOf(factory), viewTypeResolverOf(itemTextGetter))

/**
 * Fills this list from [flow] while [scope] lives, through [adapterConfig]; [asRtl] lays the list
 * out right to left. Without a [layoutManager] the list is vertical.
 */
fun RecyclerView.setupRecyclerView(
    adapterConfig: AdapterConfig,
    asRtl: Boolean = false,
    scope: LifecycleCoroutineScope,
    flow: Flow<List<*>?>,
    layoutManager: RecyclerView.LayoutManager? = null
) {
    if (asRtl) {
        layoutDirection = View.LAYOUT_DIRECTION_RTL
    }
    setupRecyclerView(scope, flow, adapterConfig, layoutManager = layoutManager)
}

@Suppress("UNCHECKED_CAST")
private fun viewHolderFactoryOf(factory: Any): (ViewGroup, Int) -> RecyclerView.ViewHolder {
    if (factory is Function2<*, *, *>) {
        return factory as (ViewGroup, Int) -> RecyclerView.ViewHolder
    }
    val invoke = factory.javaClass.getMethod("invoke", ViewGroup::class.java, Int::class.javaPrimitiveType)
    return { parent, viewType -> invoke.invoke(factory, parent, viewType) as RecyclerView.ViewHolder }
}

@Suppress("UNCHECKED_CAST")
private fun viewTypeResolverOf(getter: Any?): ((Nothing) -> Any)? {
    if (getter == null) return null
    if (getter is Function1<*, *>) return getter as (Nothing) -> Any
    val invoke = getter.javaClass.methods.firstOrNull { it.name == "invoke" && it.parameterCount == 1 }
    if (invoke != null) {
        return { item: Any? -> invoke.invoke(getter, item) ?: 0 }
    }
    return { item: Any? ->
        item?.javaClass?.methods?.firstOrNull { it.name == "getItemViewType" && it.parameterCount == 0 }
            ?.invoke(item) ?: 0
    }
}
