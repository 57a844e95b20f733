/*
 * Captures the target and arguments of one dispatcher call and replays them on invoke. invoke
 * passes all five stored values to MethodDispatcher.dispatch in constructor order, discards
 * dispatch's result and returns Unit.INSTANCE.
 */
package unnamed;

public final class MethodCallAction implements Function0 {
    /**
     * The array reference is kept, not its contents, so changes the caller makes to it before
     * invoke show up in the dispatched call.
     */
    public final Object[] arguments;
    public final MethodDescriptor descriptor;
    public final MethodDispatcher dispatcher;
    public final MethodOwner fundamentalInvoker;
    public final String methodName;
    public final Object receiver;

    public MethodCallAction(MethodDispatcher methodDispatcher, MethodDescriptor methodDescriptor, MethodOwner methodOwner, String name, Object target, Object[] args) {
        this.dispatcher = methodDispatcher;
        this.descriptor = methodDescriptor;
        this.fundamentalInvoker = methodOwner;
        this.methodName = name;
        this.receiver = target;
        this.arguments = args;
    }

    @Override
    public final Object invoke() {
        this.dispatcher.dispatch(this.descriptor, this.fundamentalInvoker, this.methodName, this.receiver, this.arguments);
        return Unit.INSTANCE;
    }
}
