/*
 * Supplies a CompositeService by asking the module to combine one primary and one secondary
 * service, each drawn from its own injected provider.
 */
package unnamed;

@ScopeMetadataTag("javax.inject.Singleton")
@QualifierMetadataTag
@GeneratedTag
public final class CompositeServiceFactory implements ProvisionFactory<CompositeService> {
    public final ServiceModule module;
    public final ValueProvider<PrimaryService> primaryProvider;
    public final ValueProvider<SecondaryService> secondaryProvider;

    public CompositeServiceFactory(ServiceModule module,
            ValueProvider<PrimaryService> provider,
            ValueProvider<SecondaryService> provider2) {
        this.module = module;
        this.primaryProvider = provider;
        this.secondaryProvider = provider2;
    }


    @Override
    public CompositeService get() {
        // Both providers are read on every call, primary first, and nothing is cached here, so any
        // sharing of instances is left to the module and providers.
        return provideCompositeService(this.module, this.primaryProvider.get(), this.secondaryProvider.get());
    }

    public static CompositeServiceFactory create(ServiceModule module,
            ValueProvider<PrimaryService> provider,
            ValueProvider<SecondaryService> provider2) {
        return new CompositeServiceFactory(module, provider, provider2);
    }

    /**
     * This static form lets callers skip the factory when they already hold both services.
     */
    public static CompositeService provideCompositeService(ServiceModule module, PrimaryService primary, SecondaryService secondary) {
        return module.provideCompositeService(primary, secondary);
    }
}
