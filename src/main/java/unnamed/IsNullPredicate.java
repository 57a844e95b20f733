package unnamed;

public final class IsNullPredicate implements ActionHandler {
    public IsNullPredicate() {}

    @Override
    public final Object invoke(Object receiver) {
        return Boolean.valueOf(((NullableValue) receiver) == null);
    }

    public IsNullPredicate(int i) {}
}
