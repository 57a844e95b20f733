/*
 * ActionHandler that casts its argument to Annotated and returns AnnotatedDecoder.decode of it,
 * with INSTANCE as a shared instance.
 */
package unnamed;

public class DecoderFunction implements ActionHandler {

    public static final DecoderFunction INSTANCE = new DecoderFunction(0);

    public DecoderFunction() {
    }

    @Override
    public Object invoke(Object value) {
        return AnnotatedDecoder.decode((Annotated) value);
    }

    public DecoderFunction(int i) {
    }
}
