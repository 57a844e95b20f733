/*
 * Handler whose invoke passes its argument to androidx.compose.foundation.gestures.a.b and then
 * returns Boolean.TRUE.
 */
package unnamed;

public final class TruePredicate implements ActionHandler {
    public TruePredicate() {}

    @Override
    public final Object invoke(Object m) {
        androidx.compose.foundation.gestures.a.b(m);
        return Boolean.TRUE;
    }

    public TruePredicate(int i) {}
}
