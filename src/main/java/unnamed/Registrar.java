/*
 * A contract for starting a registration and receiving completion through a non-null listener.
 */
package unnamed;

public interface Registrar {
   void start();

   void setListener(@NonNull Registrar.Listener listener);

   interface Listener {
      void onComplete();
   }
}
