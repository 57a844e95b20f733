/*
 * Wraps another Converter and forwards isEnabled, convertOn, convertHz and adjust to it unchanged.
 * Each object argument is first passed to ParamChecks.requireNonNullParam with its own decoded
 * name, and only then does the call reach the wrapped converter.
 */
package unnamed;

import protect.crypto.StringDecoder;

public final class Delegate extends Converter {
    /**
     * The wrapped converter; every overridden method returns whatever this object returns.
     */
    public final Converter outer;

    public Delegate(Converter converter) {
        this.outer = converter;
    }

    @Override
    public boolean isEnabled() {
        return this.outer.isEnabled();
    }

    @Override
    public Attributes convertOn(Attributes on) {
        // The argument is checked before the call is forwarded, so the wrapped converter is only
        // called after requireNonNullParam has returned.
        ParamChecks.requireNonNullParam(on, StringDecoder.decode("PVCe2R"));
        return this.outer.convertOn(on);
    }

    @Override
    public TypeSlot convertHz(TypeNode typeNode) {
        ParamChecks.requireNonNullParam(typeNode, StringDecoder.decode("PVCe28"));
        return this.outer.convertHz(typeNode);
    }

    @Override
    public TypeNode adjust(TypeNode typeNode, Direction direction) {
        // Both arguments are checked in order, typeNode before direction, and each uses its own
        // decoded name.
        ParamChecks.requireNonNullParam(typeNode, StringDecoder.decode("PVCe2e"));
        ParamChecks.requireNonNullParam(direction, StringDecoder.decode("PVCe2n"));
        return this.outer.adjust(typeNode, direction);
    }
}
