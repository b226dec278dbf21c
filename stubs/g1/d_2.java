// Stand-in for the Play Billing library's result listeners (setup finished, acknowledge answered).
package g1;

public interface d_2 {
    void a(f_2 result);
}
