/*
 * Merges the values of single-element providers and collection providers into one unmodifiable set
 * on each get call. Collection providers are queried first so that their sizes can set the HashSet
 * capacity. Single elements are added next, then collection elements. Duplicates collapse by
 * equals.
 */
package injection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/** Merges set and collection bindings into a {@link Set}. */
public final class SetProvider<T> implements Factory<Set<T>> {
  public static final int EMPTY_COUNT;

  private static final Factory<Set<Object>> EMPTY_FACTORY;

  static {
    EMPTY_COUNT = 0;
    EMPTY_FACTORY = InstanceFactory.of(Collections.<Object>emptySet());
  }

  private final List<Provider<T>> individualProviders;
  private final List<Provider<Collection<T>>> collectionProviders;

  public SetProvider(
      List<Provider<T>> individualProviders, List<Provider<Collection<T>>> collectionProviders) {
    this.individualProviders = individualProviders;
    this.collectionProviders = collectionProviders;
  }

  @Override
  public final Set<T> get() {
    int size = individualProviders.size();
    // Each collection is fetched once and kept, so every provider runs only once per get and its
    // size counts toward the capacity.
    List<Collection<T>> providedCollections = new ArrayList<>(collectionProviders.size());
    for (int i = 0, c = collectionProviders.size(); i < c; i++) {
      Collection<T> collection = collectionProviders.get(i).get();
      size += collection.size();
      providedCollections.add(collection);
    }

    // HashSet capacity for the expected element count, capped at Integer.MAX_VALUE
    size =
        size < 3
            ? size + 1
            : size < 1073741824
                ? (int) (size / 0.75f + 1.0f)
                : Integer.MAX_VALUE;

    // Example: 2 elements give a capacity of 3, and 6 elements give 6 / 0.75 + 1 = 9, enough to
    // hold all of them without rehashing at the default load factor.
    Set<T> result = new HashSet<>(size);

    for (int i = 0, c = individualProviders.size(); i < c; i++) {
      T provided = individualProviders.get(i).get();
      // A null element, whether single or from a collection, throws NullPointerException and
      // abandons the whole set.
      result.add(Objects.requireNonNull(provided));
    }
    for (int i = 0, c = providedCollections.size(); i < c; i++) {
      for (T element : providedCollections.get(i)) {
        result.add(Objects.requireNonNull(element));
      }
    }
    return Collections.unmodifiableSet(result);
  }

  /** Builder for {@link SetProvider}. */
  public static final class Builder<T> {
    private final List<Provider<T>> individualProviders = new ArrayList<>(6);

    /**
     * This list is fixed and empty, so sets built here merge only individual providers.
     */
    private final List<Provider<Collection<T>>> collectionProviders = Collections.emptyList();

    public final void addProvider(Provider<T> individualProvider) {
      individualProviders.add(individualProvider);
    }

    public final SetProvider<T> build() {
      return new SetProvider<T>(individualProviders, collectionProviders);
    }
  }
}
