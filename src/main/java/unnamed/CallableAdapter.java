/*
 * Invokable that calls ComponentRegistry.Factory.create with the factory held since construction,
 * once per invoke, and returns the result.
 */
package unnamed;

public class CallableAdapter implements Invokable
{
    public final ComponentRegistry.Factory factory;
    
    public CallableAdapter(final ComponentRegistry.Factory factory) {
        this.factory = factory;
    }
    
    @Override
    public Object invoke() {
        return ComponentRegistry.Factory.create(this.factory);
    }
}
