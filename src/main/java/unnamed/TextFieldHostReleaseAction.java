/*
 * Wraps a TextFieldHost so that invoking this action calls TextFieldHost.release on it and then
 * returns Boolean.TRUE.
 */
package unnamed;

public final class TextFieldHostReleaseAction implements Function0 {

    public final TextFieldHost action;

    public TextFieldHostReleaseAction(TextFieldHost action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        TextFieldHost.release(this.action);
        return Boolean.TRUE;
    }

}
