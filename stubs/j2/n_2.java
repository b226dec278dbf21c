// Stand-in for a video player event sent to its listeners: a player error of the given kind (2: release timed out).
package j2;

import java.util.function.Consumer;

public final class n_2 implements Consumer<b1_2.c_2> {
    public final int a;

    public n_2(int a) {
        this.a = a;
    }

    @Override
    public void accept(b1_2.c_2 listener) {
        listener.Q(new o_2());
    }
}
