// Stand-in for the Play Billing library's bundled immutable list (ImmutableList); j(c) copies c.
package b4;

import java.util.Collection;

import j5.c0_2;

public class s_2<E> extends c0_2<E> {
    s_2(Object[] items) {
        super(items);
    }

    public static <E> s_2<E> j(Collection<? extends E> collection) {
        return collection.isEmpty() ? b_2.i : new b_2<>(collection.toArray());
    }
}
