/*
 * MessageSchema whose three methods all throw NoSuchMethodError, so any call on an instance fails
 * at runtime instead of returning schema data.
 */
package unnamed;

public final class UnsupportedFeatureStub implements MessageSchema {
    @Override
    public final SchemaSyntax getSyntax() {
        throw new NoSuchMethodError();
    }

    @Override
    public final DefaultMessage getDefaultInstance() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isMessageSetFormat() {
        throw new NoSuchMethodError();
    }
}
