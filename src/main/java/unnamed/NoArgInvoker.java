package unnamed;

public final class NoArgInvoker implements Function0 {

    /**
     * Has no side effects and always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
