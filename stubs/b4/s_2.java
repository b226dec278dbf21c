// Stand-in for the Play Billing library's bundled immutable list (ImmutableList); j(c) copies c.
package b4;

import java.util.AbstractList;
import java.util.Collection;

public class s_2<E> extends AbstractList<E> {
    private final Object[] items;

    s_2(Object[] items) {
        this.items = items;
    }

    public static <E> s_2<E> j(Collection<? extends E> collection) {
        return collection.isEmpty() ? b_2.i : new b_2<>(collection.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
