/*
 * Handler that always returns the ScopeValue given at construction; the argument is only cast to
 * DocumentScope and passed to a parameter check.
 */
package unnamed;

import crypto.strings.StringDecoder;

public class HolderFunction implements ActionHandler {

    public final ScopeValue value;

    public HolderFunction(ScopeValue value) {
        this.value = value;
    }

    @Override
    public Object invoke(Object arg) {
        ScopeValue value = this.value;
        Intrinsics.checkNotNullParameter((DocumentScope) arg, StringDecoder.decode("PVCxnr"));
        return value;
    }
}
