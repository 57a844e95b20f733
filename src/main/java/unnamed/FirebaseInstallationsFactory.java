/*
 * Firebase component factory whose create passes the container to FirebaseInstallationsRegistrar.a
 * and returns that result unchanged.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

public final class FirebaseInstallationsFactory implements ComponentFactory {
   public FirebaseInstallationsFactory() {
   }

   @Override
   public final Object create(ComponentContainer container) {
      return FirebaseInstallationsRegistrar.a(container);
   }

   /**
    * The int argument is ignored.
    */
   public FirebaseInstallationsFactory(int unused) {
   }
}
