/*
 * Two-receiver counterpart of the mutable property, built only from a descriptor. Its Setter takes
 * both receivers, then the new value.
 */
package app.reflection

import app.reflection.descriptors.PropertyDescriptor
import kotlin.LazyThreadSafetyMode.PUBLICATION

class MutableProperty2Impl<D, E, V>(
    container: DeclarationContainer,
    descriptor: PropertyDescriptor,
) : PropertyImpl2<D, E, V>(container, descriptor),
    MutableProperty2<D, E, V> {
    /**
     * Under PUBLICATION, racing first reads may each build a Setter, but only one is kept.
     */
    private val _setter = lazy(PUBLICATION) { Setter(this) }

    override val setter: Setter<D, E, V>
        get() = _setter.value
    public class Setter<D, E, V>(override val property: MutableProperty2Impl<D, E, V>) :
        PropertyBase.Accessor<V>(),
        MutableProperty2.Setter<D, E, V> {
        override operator fun invoke(
            d: D,
            e: E,
            value: V,
        ): Unit = property.setter.call(d, e, value)
    }
}
