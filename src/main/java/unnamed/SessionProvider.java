/*
 * Provider exposing the session from a SessionModule; create, provideSession, getSession and get
 * all end in module.getSession, so this class caches nothing itself.
 */
package unnamed;

@Injectable
@ScopeMarker
@ScopeInfo("javax.inject.Singleton")
public final class SessionProvider implements Provider {
   public final SessionModule module;

   public SessionProvider(SessionModule module) {
      this.module = module;
   }

   public static SessionProvider create(SessionModule module) {
      return new SessionProvider(module);
   }

   /**
    * Static form usable without a provider instance.
    */
   public static Session provideSession(SessionModule module) {
      return module.getSession();
   }

   public Session getSession() {
      return this.module.getSession();
   }

   @Override
   public Object get() {
      return this.module.getSession();
   }
}
