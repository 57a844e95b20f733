/*
 * Holds an owner, a binding and a scope; invoke passes all three to InvocationOwner.invokeWith and
 * returns its result.
 */
package unnamed;

public class DeferredInvocation implements Invocation {
    public final InvocationOwner owner;
    public final Binding binding;
    public final Scope scope;

    public DeferredInvocation(InvocationOwner owner, Binding binding, Scope scope) {
        this.owner = owner;
        this.binding = binding;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        return InvocationOwner.invokeWith(owner, binding, scope);
    }
}
