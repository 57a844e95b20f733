/*
 * Implements p.k: its d method passes the transition to host.o and ignores isStart; the int
 * constructor ignores its argument.
 */
package unnamed;

import androidx.transition.p;

public final class TransitionListener implements p.k {

    public TransitionListener() {
    }

    @Override
    public final void d(p.j host, p transition, boolean isStart) {
        host.o(transition);
    }

    public TransitionListener(int variant) {
    }
}
