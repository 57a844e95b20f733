/*
 * Dependency-injection factory for ConfigManager. It holds the ConfigModule and one Provider per
 * dependency, and get() resolves them and delegates through the static provide to
 * module.provideConfigManager. Eight dependencies are resolved with get() on each call, while the
 * CompanyProductsManager, Scheduler and TaskExecutor providers are passed wrapped by
 * LazyValues.lazy instead of being resolved. create and the constructor are interchangeable, and
 * provide lets a caller pass ready-made instances directly.
 */
package unnamed;

import android.content.Context;

@ScopeInfo("javax.inject.Singleton")
@Injectable
@InjectableMarker
public final class ProviderFactory2 implements InstanceFactory<ConfigManager> {
    /**
     * Must be non-null, because every get() ends in a call on it.
     */
    public final ConfigModule module;
    public final Provider<Context> context;
    public final Provider<ItineraryRepository> sessionStore;
    public final Provider<Clock> clock;
    public final Provider<ApiClient> client;
    public final Provider<ConfigManager.ConfigCache> builderFactory;
    public final Provider<Broadcaster> settings;
    public final Provider<Tracker> tracker;
    public final Provider<DeviceInfo3> prefs;
    public final Provider<CompanyProductsManager> handler;
    public final Provider<Scheduler> scheduler;
    public final Provider<TaskExecutor> executor;

    public ProviderFactory2(ConfigModule module, Provider<Context> context, Provider<ItineraryRepository> sessionStore,
                      Provider<Clock> clock, Provider<ApiClient> client, Provider<ConfigManager.ConfigCache> builderFactory,
                      Provider<Broadcaster> settings, Provider<Tracker> tracker, Provider<DeviceInfo3> prefs,
                      Provider<CompanyProductsManager> handler, Provider<Scheduler> scheduler, Provider<TaskExecutor> executor) {
        this.module = module;
        this.context = context;
        this.sessionStore = sessionStore;
        this.clock = clock;
        this.client = client;
        this.builderFactory = builderFactory;
        this.settings = settings;
        this.tracker = tracker;
        this.prefs = prefs;
        this.handler = handler;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    public static ProviderFactory2 create(ConfigModule module, Provider<Context> context,
                                    Provider<ItineraryRepository> sessionStore, Provider<Clock> clock,
                                    Provider<ApiClient> client, Provider<ConfigManager.ConfigCache> builderFactory,
                                    Provider<Broadcaster> settings, Provider<Tracker> tracker,
                                    Provider<DeviceInfo3> prefs, Provider<CompanyProductsManager> handler,
                                    Provider<Scheduler> scheduler, Provider<TaskExecutor> executor) {
        return new ProviderFactory2(module, context, sessionStore, clock, client, builderFactory,
                settings, tracker, prefs, handler, scheduler, executor);
    }

    /**
     * Arguments are forwarded unchanged and in the same order, so a new dependency has to be added
     * here, in get() and in the module method together.
     */
    public static ConfigManager provide(ConfigModule module, Context context, ItineraryRepository sessionStore,
                                               Clock clock, ApiClient client,
                                               ConfigManager.ConfigCache builderFactory, Broadcaster settings,
                                               Tracker tracker, DeviceInfo3 prefs,
                                               LazyValue<CompanyProductsManager> handler, LazyValue<Scheduler> scheduler,
                                               LazyValue<TaskExecutor> executor) {
        return module.provideConfigManager(context, sessionStore, clock, client, builderFactory, settings, tracker,
                prefs, handler, scheduler, executor);
    }

    @Override
    public ConfigManager get() {
        // Each call invokes the providers again and this method keeps no instance of its own, so
        // whether a ConfigManager is shared depends on those providers and on the module.
        return provide(module, context.get(), sessionStore.get(), clock.get(), client.get(),
                builderFactory.get(), settings.get(), tracker.get(), prefs.get(),
                LazyValues.lazy(handler), LazyValues.lazy(scheduler), LazyValues.lazy(executor));
    }
}
