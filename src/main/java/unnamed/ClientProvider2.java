/*
 * A factory whose single client is created at construction from the given host.
 */
package unnamed;

public class ClientProvider2 extends BaseClientFactory<ClientImpl> {
   public ClientProvider2(@NonNullParam ClientHost host) {
      super(new ClientImpl(host));
   }
}
