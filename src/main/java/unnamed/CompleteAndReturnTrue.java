/*
 * Zero-argument callback that calls TextFieldHost.complete on the captured host and then returns
 * Boolean.TRUE.
 */
package unnamed;

public final class CompleteAndReturnTrue implements Function0 {
    public final TextFieldHost owner;

    public CompleteAndReturnTrue(TextFieldHost textFieldHost) {
        this.owner = textFieldHost;
    }

    @Override
    public final Object invoke() {
        TextFieldHost.complete(this.owner);
        return Boolean.TRUE;
    }
}
