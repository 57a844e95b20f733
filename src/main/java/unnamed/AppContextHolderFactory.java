/*
 * Builds an AppContextHolder around the Context taken from an injected provider; get() reads the
 * provider on every call, and the static helpers let callers make the factory or build a holder
 * directly.
 */
package unnamed;

import android.content.Context;

@ScopeMetadataTag("javax.inject.Singleton")
@QualifierMetadataTag
@GeneratedTag
public final class AppContextHolderFactory implements ProvisionFactory<AppContextHolder> {
    public final ValueProvider<Context> contextProvider;

    public AppContextHolderFactory(ValueProvider<Context> provider) {
        this.contextProvider = provider;
    }


    @Override
    public AppContextHolder get() {
        return provideInstance(this.contextProvider.get());
    }

    public static AppContextHolderFactory create(ValueProvider<Context> provider) {
        return new AppContextHolderFactory(provider);
    }

    public static AppContextHolder provideInstance(Context context) {
        return new AppContextHolder(context);
    }
}
