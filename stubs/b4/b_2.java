// Stand-in for the Play Billing library's bundled array-backed immutable list; i the empty one.
package b4;

public class b_2<E> extends s_2<E> {
    public static final b_2 i = new b_2<>(new Object[0]);

    b_2(Object[] items) {
        super(items);
    }
}
