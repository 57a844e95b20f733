/*
 * Factory for an EUWebsiteService. On each get it pulls an ApiClientFactory and a ConfigManager
 * from their providers and passes them, with the module, to createEuWebsiteService. The static
 * methods give the same results without needing a factory instance.
 */
package unnamed;

import com.dravavo.app.trips.model.api.EUWebsiteService;

@ScopeInfo
@Injectable
@QualifierMarker
public final class EuWebsiteServiceFactory
        implements InstanceFactory<EUWebsiteService> {

    public final ServiceModule module;

    public final Provider<ApiClientFactory> clientFactoryProvider;

    public final Provider<ConfigManager> configManagerProvider;

    public EuWebsiteServiceFactory(ServiceModule module, Provider<ApiClientFactory> clientFactoryProvider, Provider<ConfigManager> configManagerProvider) {
        this.module = module;
        this.clientFactoryProvider = clientFactoryProvider;
        this.configManagerProvider = configManagerProvider;
    }

    /**
     * Only wraps the constructor; the providers are not read until get is called.
     */
    public static EuWebsiteServiceFactory create(ServiceModule module, Provider<ApiClientFactory> clientFactoryProvider, Provider<ConfigManager> configManagerProvider) {
        return new EuWebsiteServiceFactory(module, clientFactoryProvider, configManagerProvider);
    }

    /**
     * Returns whatever the module builds and adds no checks of its own.
     */
    public static EUWebsiteService provideEuWebsiteService(ServiceModule module, ApiClientFactory clientFactory, ConfigManager configManager) {
        EUWebsiteService instance = module.createEuWebsiteService(clientFactory, configManager);
        return instance;
    }

    @Override
    public EUWebsiteService get() {
        // Both providers are read on every call and nothing is cached here, so repeated calls run
        // createEuWebsiteService again.
        return provideEuWebsiteService(module, (ApiClientFactory) clientFactoryProvider.get(), (ConfigManager) configManagerProvider.get());
    }
}
