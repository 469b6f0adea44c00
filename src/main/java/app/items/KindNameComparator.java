/*
 * Orders items by kind and then by name, shared through INSTANCE. typeRank maps each kind to a
 * rank from 8 down to 0, and compare sorts higher ranks first.
 */
package app.items;

import model.AliasItem;
import model.ClassItem;
import model.ConstructorItem;
import model.FunctionItem;
import items.Item;
import model.PropertyItem;

import java.util.Comparator;

public final class KindNameComparator implements Comparator {
    public static final KindNameComparator INSTANCE = new KindNameComparator();

    // Higher ranks are sorted first
    public static int typeRank(Item item) {
        if (ItemChecks.isFixedOrder(item)) {
            return 8;
        }
        if (item instanceof ConstructorItem) {
            return 7;
        }

        if (item instanceof PropertyItem) {
            // Properties and functions without a receiver rank one above those with one.
            return ((PropertyItem) item).getReceiver() == null ? 6 : 5;
        }
        if (item instanceof FunctionItem) {
            return ((FunctionItem) item).getReceiver() == null ? 4 : 3;
        }
        if (item instanceof ClassItem) {
            return 2;
        }

        if (item instanceof AliasItem) {
            return 1;
        }

        return 0;
    }

    @Override
    public int compare(Object o1, Object o2) {
        final Item first = (Item) o1;
        final Item second = (Item) o2;
        // Subtracting first from second puts higher ranks first: a constructor (7) against a class
        // (2) gives 2 - 7 = -5, so the constructor sorts ahead.
        final int i = typeRank(second) - typeRank(first);

        // Two fixed-order items compare as equal instead of by name.
        return i != 0 ? i : (ItemChecks.isFixedOrder(first) && ItemChecks.isFixedOrder(second)) ? 0 : first.getName().compareTo(second.getName());
    }
}
