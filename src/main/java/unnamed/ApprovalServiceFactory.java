/*
 * Builds an ApprovalService by passing an ApiClientFactory and a ConfigManager to
 * ApprovalModule.createService. get takes both dependencies from their providers on every call and
 * goes through the static provideApprovalService. This class keeps no result of its own, so each
 * get asks the module again.
 */
package unnamed;

import com.dravavo.app.trips.model.api.ApprovalService;

@ScopeMarker
@Injectable
@InjectableMarker
public final class ApprovalServiceFactory implements Factory<ApprovalService> {
    public final ApprovalModule module;
    public final Provider<ApiClientFactory> apiClientFactoryProvider;
    public final Provider<ConfigManager> configManagerProvider;

    public ApprovalServiceFactory(
        ApprovalModule module,
        Provider<ApiClientFactory> apiClientFactoryProvider,
        Provider<ConfigManager> configManagerProvider
    ) {
        this.module = module;
        this.apiClientFactoryProvider = apiClientFactoryProvider;
        this.configManagerProvider = configManagerProvider;
    }

    public static ApprovalServiceFactory create(
        ApprovalModule module,
        Provider<ApiClientFactory> apiClientFactoryProvider,
        Provider<ConfigManager> configManagerProvider
    ) {
        return new ApprovalServiceFactory(module, apiClientFactoryProvider, configManagerProvider);
    }

    public static ApprovalService provideApprovalService(
        ApprovalModule module,
        ApiClientFactory apiClientFactory,
        ConfigManager configManager
    ) {
        // The module decides how the service is built. This method only hands it the dependencies
        // that are already resolved.
        return module.createService(apiClientFactory, configManager);
    }

    @Override
    public ApprovalService get() {
        return provideApprovalService(module, apiClientFactoryProvider.get(), configManagerProvider.get());
    }
}
