// Stand-in for the video player's Player interface: the listener the player reports to and the values it reports.
package j2;

import java.util.List;

import j3.e0_2;
import z3.q_2;

public interface b1_2 {

    /** A listener of the player; every report is optional. */
    interface c_2 {
        /** The player started (true) or stopped (false) playing. */
        default void T(int reason, boolean isPlaying) {}
        /** The playback state changed: 1 idle, 2 buffering, 3 ready, 4 ended. */
        default void W(int state) {}
        default void H(int reason, d oldPosition, d newPosition) {}
        default void I(int value) {}
        default void L(boolean value) {}
        default void M(a_2 commands) {}
        default void N(b_2 events) {}
        /** The player failed. */
        default void Q(o_2 error) {}
        default void R(n0_2 mediaItem, int reason) {}
        default void S(int value, boolean flag) {}
        default void U(m deviceInfo) {}
        default void X(o_2 error) {}
        default void b0(o0_2 mediaMetadata) {}
        default void d() {}
        default void d0(boolean value) {}
        default void e0(int width, int height) {}
        default void f(q_2 videoSize) {}
        default void f0(a1_2 parameters) {}
        default void i() {}
        default void i0(p1_2 tracksInfo) {}
        default void j() {}
        default void j0(l2.d audioAttributes) {}
        default void k(boolean value) {}
        default void k0(e0_2 trackGroups, v3.h_2 selections) {}
        default void l0(int value, boolean flag) {}
        default void m(List cues) {}
        default void n0(boolean value) {}
        default void o() {}
        default void r(a3.a_2 metadata) {}
        default void w(int value) {}
        default void x(int value) {}
    }

    /** A playback position. */
    final class d {
    }

    /** The commands the player offers. */
    final class a_2 {
    }

    /** A batch of reported events. */
    final class b_2 {
    }
}
