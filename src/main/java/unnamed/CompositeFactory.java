/*
 * Schema factory that delegates to the first of its factories, in array order, that supports the
 * class. supports is true when any delegate supports it. schemaFor throws
 * UnsupportedOperationException, with the class name appended to the message, when none does.
 */
package unnamed;

import obfuscation.strings.StringDecoder;

public final class CompositeFactory implements SchemaFactory {
    public SchemaFactory[] factories;

    public CompositeFactory(SchemaFactory... factories) {
        this.factories = factories;
    }

    @Override
    public final Schema schemaFor(Class<?> clazz) {
        for (SchemaFactory fact : this.factories) {
            if (!fact.supports(clazz)) continue;
            return fact.schemaFor(clazz);
        }
        String name = clazz.getName();
        String message = StringDecoder.decode("PVCTsA").concat(name);
        throw new UnsupportedOperationException(message);
    }

    @Override
    public final boolean supports(Class<?> clazz) {
        SchemaFactory[] factories = this.factories;
        int n = factories.length;
        for (int i = 0; i < n; ++i) {
            if (!factories[i].supports(clazz)) continue;
            return true;
        }
        return false;
    }
}
