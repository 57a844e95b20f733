package unnamed;

import com.dravavo.app.trips.model.api.ApprovalService;

/**
 * Each call to get() fetches both providers again and asks the module for a new service.
 */
@ScopeMarker
@Injectable
@InjectableMarker
public final class ApprovalServiceFactory implements Factory<ApprovalService> {
    public final ApprovalModule module;
    public final Provider<ApiClientFactory> gatewayProvider;
    public final Provider<ConfigManager> clientProvider;

    public ApprovalServiceFactory(
        ApprovalModule module,
        Provider<ApiClientFactory> gatewayProvider,
        Provider<ConfigManager> clientProvider
    ) {
        this.module = module;
        this.gatewayProvider = gatewayProvider;
        this.clientProvider = clientProvider;
    }

    public static ApprovalServiceFactory create(
        ApprovalModule module,
        Provider<ApiClientFactory> gatewayProvider,
        Provider<ConfigManager> clientProvider
    ) {
        return new ApprovalServiceFactory(module, gatewayProvider, clientProvider);
    }

    /**
     * Static, so the service can be built without a factory instance. The module decides what is
     * created.
     */
    public static ApprovalService provideApprovalService(
        ApprovalModule module,
        ApiClientFactory gateway,
        ConfigManager client
    ) {
        return module.createService(gateway, client);
    }

    @Override
    public ApprovalService get() {
        return provideApprovalService(module, gatewayProvider.get(), clientProvider.get());
    }
}
