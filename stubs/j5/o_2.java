// Stand-in for the immutable list factory (ImmutableList.of): o(e) a one-item list.
package j5;

public final class o_2 {
    public static <E> c0_2<E> o(E item) {
        return new c0_2<>(new Object[]{item});
    }
}
