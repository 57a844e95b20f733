/*
 * Shared handler that casts its argument to KotlinTypeRef, runs TypeRefChecks.validate on it and
 * returns that same reference.
 */
package unnamed;

public class DispatchFunction implements ActionHandler {
    public static final DispatchFunction INSTANCE = new DispatchFunction(0);

    public DispatchFunction() {
    }

    @Override
    public Object invoke(Object p) {
        KotlinTypeRef ref = (KotlinTypeRef) p;
        TypeRefChecks.validate(ref);
        return ref;
    }

    public DispatchFunction(int i) {
    }
}
