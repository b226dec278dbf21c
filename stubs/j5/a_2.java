// Stand-in for an immutable list's iterator (UnmodifiableListIterator).
package j5;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public class a_2<E> implements ListIterator<E> {
    private final c0_2<E> list;
    private int position;

    /**
     * Takes any start position unchecked; Guava's indexed iterator throws
     * IndexOutOfBoundsException for one outside 0 to size.
     */
    a_2(c0_2<E> list, int position) {
        this.list = list;
        this.position = position;
    }

    public boolean hasNext() {
        return position < list.size();
    }

    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    public boolean hasPrevious() {
        return position > 0;
    }

    public E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    public int nextIndex() {
        return position;
    }

    public int previousIndex() {
        return position - 1;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    public void set(E e) {
        throw new UnsupportedOperationException();
    }

    public void add(E e) {
        throw new UnsupportedOperationException();
    }
}
