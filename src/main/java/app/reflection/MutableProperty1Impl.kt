/*
 * Reflection object for a mutable property with one receiver, built either from a name, signature
 * and bound receiver or from a descriptor, both passed through to PropertyImpl. Its Setter is
 * created on first use and then reused.
 */
package app.reflection

import app.reflection.descriptors.PropertyDescriptor
import kotlin.LazyThreadSafetyMode.PUBLICATION

class MutableProperty1Impl<T, V> : PropertyImpl<T, V>, MutableProperty1<T, V> {
    /**
     * PUBLICATION mode lets concurrent first reads each build a Setter, but all of them get the
     * instance stored first.
     */
    private val _setter = lazy(PUBLICATION) { Setter(this) }

    constructor(
        container: DeclarationContainer,
        name: String,
        signature: String,
        receiver: Any?,
    ) : super(container, name, signature, receiver)

    override val setter: Setter<T, V>
        get() = _setter.value

    constructor(
        container: DeclarationContainer,
        descriptor: PropertyDescriptor,
    ) : super(container, descriptor)

    public class Setter<T, V>(override val property: MutableProperty1Impl<T, V>) :
        PropertyBase.Accessor<V>(),
        MutableProperty1.Setter<T, V> {
        override operator fun invoke(t: T, value: V): Unit = property.setter.call(t, value)
    }
}
