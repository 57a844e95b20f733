package unnamed;

/**
 * Defers resolving the binding until invoke, using the same provider and binding on every call.
 */
public class BindingInvoker implements Function0 {

    public final Provider2 provider2;
    public final Provider2.Binding binding;

    public BindingInvoker(Provider2 provider2, Provider2.Binding binding) {
        this.provider2 = provider2;
        this.binding = binding;
    }


    @Override
    public Object invoke() {
        return Provider2.Binding.resolve(provider2, binding);
    }

}
