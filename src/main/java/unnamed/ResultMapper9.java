/*
 * Casts the state to CheckedState and returns the result of setClearTextSemantics applied to it.
 */
package unnamed;

public final class ResultMapper9 implements ActionHandler {
    public ResultMapper9() {}

    @Override
    public final Object invoke(Object state) {
        return PreChatTextFieldKt.setClearTextSemantics((CheckedState) state);
    }

    public ResultMapper9(int i) {}
}
