/*
 * Adapts a stored callback and its context into a no-argument function: invoke hands both to the
 * Callback type's run method and returns whatever run yields.
 */
package unnamed;

public class CallbackSupplier implements NoArgFunction {

    public final CallbackContext.Callback callback;
    public final CallbackContext context;
    
    public CallbackSupplier(CallbackContext.Callback callback, CallbackContext context) {
        this.callback = callback;
        this.context = context;
    }
    
    @Override
    public Object invoke() {
        return ((CallbackContext.Callback) null).run(callback, context);
    }

}
