/*
 * Predicate that is true only when the source's parent is the stored parent by reference identity,
 * not equals.
 */
package app.items;

import kotlin.jvm.functions.Function1;

public final class ParentFilter implements Function1 {
    public final model.Item parent;

    public ParentFilter(model.Item parent) {
        this.parent = parent;
    }

    @Override
    public Object invoke(Object source) {
        return ((model.ItemSource) source).getParent() == this.parent;
    }
}
