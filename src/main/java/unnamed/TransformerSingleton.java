/*
 * Stateless handler with a shared INSTANCE; invoke casts its input to TransformInput, throwing
 * ClassCastException for other types, and returns TransformerFunctions.transform of it.
 */
package unnamed;

public class TransformerSingleton implements ActionHandler {
    public static final TransformerSingleton INSTANCE = new TransformerSingleton(0);

    public TransformerSingleton() {
    }

    @Override
    public Object invoke(Object input) {
        return TransformerFunctions.transform((TransformInput) input);
    }

    public TransformerSingleton(int unused) {
    }
}
