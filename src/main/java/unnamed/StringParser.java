/*
 * A single-argument handler that casts its input to String and returns the result of
 * AttachmentPreviewComposable.checkText.
 */
package unnamed;

public final class StringParser implements ActionHandler {

    public StringParser() {}

    @Override
    public final Object invoke(Object p0) {
        return AttachmentPreviewComposable.checkText((String) p0);
    }

    public StringParser(int i) {}
}
