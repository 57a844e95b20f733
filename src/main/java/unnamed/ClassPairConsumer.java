/*
 * A BiConsumer that casts both arguments to Class and passes them to ClassUtils.registerPair. An
 * argument that is not a Class throws ClassCastException.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class ClassPairConsumer implements BiConsumer {
    public ClassPairConsumer() {
    }

    @Override
    public final void accept(Object first, Object second) {
        ClassUtils.registerPair((Class) first, (Class) second);
    }

    public ClassPairConsumer(int i) {
    }
}
