// Stand-in for an array-backed immutable list (ImmutableList); i the empty one.
package j5;

import java.util.AbstractList;

public class c0_2<E> extends AbstractList<E> {
    public static final c0_2 i = new c0_2<>(new Object[0]);
    final Object[] items;

    protected c0_2(Object[] items) {
        this.items = items;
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

    @Override
    public a_2<E> listIterator(int index) {
        // The index goes unchecked here, where ImmutableList throws IndexOutOfBoundsException.
        return new a_2<>(this, index);
    }
}
