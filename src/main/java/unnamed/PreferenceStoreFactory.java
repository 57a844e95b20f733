/*
 * Creates PreferenceStore objects from a Context provider and an ItineraryRepository provider.
 * get() asks each provider for a value and passes both to newInstance, which builds a new
 * PreferenceStore on every call; this class caches nothing, whatever its scope annotation says.
 */
package unnamed;

import android.content.Context;

@ScopeName("javax.inject.Singleton")
@QualifierNames
@GeneratedFactory
public final class PreferenceStoreFactory implements ProviderFactory<PreferenceStore> {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<ItineraryRepository> repositoryProvider;

    public PreferenceStoreFactory(ValueProvider<Context> contextProvider, ValueProvider<ItineraryRepository> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static PreferenceStoreFactory create(
            ValueProvider<Context> contextProvider, ValueProvider<ItineraryRepository> repositoryProvider) {
        return new PreferenceStoreFactory(contextProvider, repositoryProvider);
    }

    public static PreferenceStore newInstance(Context context, ItineraryRepository repository) {
        return new PreferenceStore(context, repository);
    }

    @Override
    public PreferenceStore get() {
        // The context provider is queried before the repository provider.
        return newInstance(contextProvider.get(), repositoryProvider.get());
    }
}
