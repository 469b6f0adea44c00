/*
 * Function1 that returns its argument cast to model.ItemSource, otherwise throwing
 * ClassCastException.
 */
package app.items;

import kotlin.jvm.functions.Function1;

public final class ItemCaster implements Function1 {
    @Override
    public Object invoke(Object source) {
        return (model.ItemSource) source;
    }
}
