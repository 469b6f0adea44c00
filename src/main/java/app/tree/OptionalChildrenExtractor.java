package app.tree;

import kotlin.collections.EmptyList;

import items.ItemSource;

import java.util.Collection;

import traversal.TreeWalker;

public final class OptionalChildrenExtractor implements TreeWalker.Extractor {
    private final boolean unwrap;

    public OptionalChildrenExtractor(boolean unwrap) {
        this.unwrap = unwrap;
    }

    // With unwrap set, the children are read from the parent of the given source.
    @Override
    public final Iterable getChildren(Object obj) {
        ItemSource source = (ItemSource) obj;
        Collection children = null;
        // With unwrap, a null source or a source without a parent yields no children.
        if (unwrap) {
            if (source != null) {
                source = source.getParent();
            } else {
                source = null;
            }
        }
        if (source != null) {
            children = source.getChildren();
        }
        // A missing source or null children collection becomes EmptyList.INSTANCE, so callers never receive
        // null.
        return children == null ? EmptyList.INSTANCE : (Iterable) children;
    }
}
