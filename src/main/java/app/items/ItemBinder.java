/*
 * Function1 adapter that, when invoked with a second item source, passes the stored item and that
 * argument to the binder's bind, then returns Unit.
 */
package app.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemBinder implements Function1 {
    public final ContentType binder;
    public final model.ItemSource item;

    public ItemBinder(IterableSelectorConfig binder, model.ItemSource item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public Object invoke(Object other) {
        this.binder.bind(item, (model.ItemSource) other);
        return Unit.INSTANCE;
    }
}
