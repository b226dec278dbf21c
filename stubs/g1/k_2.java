// Stand-in for the Play Billing library's QueryProductDetailsParams, its Product and their builders.
package g1;

import b4.s_2;

public class k_2 {
    public final s_2 a;

    public k_2(a_2 builder) {
        a = builder.a;
    }

    public static class a_2 {
        public s_2 a;
    }

    public static class b_2 {
        public final String a;
        public final String b;

        public b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static class a_2 {
            public String a;
            public String b;
        }
    }
}
