/*
 * Uses one shared, stateless instance to return the items of an ItemSource's current value as an
 * Iterable.
 */
package util.iterable;

import items.ItemSource;
import traversal.Traversal;

public final class IterableSelector implements Traversal.Selector {
  public static final IterableSelector INSTANCE = new IterableSelector();

  @Override
  public Iterable select(Object subject) {
    return (Iterable) ((ItemSource) subject).getOrNull().getItems();
  }
}
