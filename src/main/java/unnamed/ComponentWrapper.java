/*
 * Exposes the fields and factory methods of an AppContextHolder through ComponentApi getters, each
 * delegating directly to the held component on every call. flush and release go to the task
 * executor that the component returns.
 */
package unnamed;

import android.content.Context;

public class ComponentWrapper implements ComponentApi {
   public final AppContextHolder component;

   public ComponentWrapper(AppContextHolder component) {
      Checks.checkNotNull(component);
      this.component = component;
   }

   @Override
   @Provided
   public Context getContext() {
      return this.component.context;
   }

   @Override
   @Provided
   public TaskExecutor getCoreComponent() {
      return this.component.taskExecutor();
   }

   @Provided
   public ConfigStore getConfigStore() {
      return this.component.configStore;
   }

   @Override
   @Provided
   public Clock getClock() {
      return this.component.clock;
   }

   @Override
   @Provided
   public MainThreadChecker getLogger() {
      return this.component.mainThreadChecker;
   }

   @Override
   @Provided
   public ComponentLogger getSettings() {
      return this.component.logger();
   }

   @Provided
   public LocaleInfo getEventBus() {
      return this.component.localeInfo();
   }

   @Provided
   public PreferencesConfig getPreferences() {
      return this.component.preferencesConfig;
   }

   @Provided
   public StorageInfo getStorage() {
      return this.component.storageInfo();
   }

   @Provided
   public Scheduler getScheduler() {
      return this.component.scheduler();
   }

   public void flush() {
      // Fetches the task executor anew on each call rather than caching it, so flush and release
      // act on whatever the component returns at that moment.
      this.component.taskExecutor().flush();
   }

   public void unsupported() {
      // If component.unsupported() returns, throw null raises a NullPointerException, so this
      // method never completes normally.
      this.component.unsupported();
      throw null;
   }

   public void release() {
      this.component.taskExecutor().release();
   }
}
