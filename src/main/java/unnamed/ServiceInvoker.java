/*
 * Handler that casts its argument to ServiceRequest and returns the result of
 * ServiceHost.instance.dispatch; any other argument type throws ClassCastException.
 */
package unnamed;

public class ServiceInvoker implements ActionHandler {
   public static final ServiceInvoker INSTANCE = new ServiceInvoker(0);

   public ServiceInvoker() {
   }

   @Override
   public Object invoke(Object request) {
      return ServiceHost.instance.dispatch((ServiceRequest)request);
   }

   public ServiceInvoker(int unused) {
   }
}
