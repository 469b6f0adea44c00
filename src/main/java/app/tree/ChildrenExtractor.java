/*
 * Tree-walker extractor that turns a TreeItem's children into a list of their wrapped items, so
 * the walker moves across plain items.
 */
package app.tree;

import kotlin.collections.CollectionsKt;

import items.Item;
import items.TreeItem;

import java.util.ArrayList;

import traversal.TreeWalker;

public final class ChildrenExtractor implements TreeWalker.Extractor {
    public static final ChildrenExtractor INSTANCE = new ChildrenExtractor();

    @Override
    public final Iterable getChildren(Object obj) {
        Item current = (TreeItem) obj;
        Iterable children = (Iterable) current.getChildren();
        // Presizes the list to the child count when children is a Collection, otherwise to 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(children, 10));
        for (TreeItem item : (Iterable<TreeItem>) children) {
            arrayList.add(item.getItem());
        }
        return arrayList;
    }
}
