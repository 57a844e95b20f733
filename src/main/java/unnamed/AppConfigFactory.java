/*
 * Dagger factory for AppConfig: get() pulls a Context from the stored provider and hands it to
 * provide, which builds a new AppConfig on every call, so nothing is cached here.
 */
package unnamed;

import android.content.Context;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppConfigFactory implements Factory<AppConfig> {
    public final Provider<Context> contextProvider;

    public AppConfigFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static AppConfigFactory create(Provider<Context> provider) {
        return new AppConfigFactory(provider);
    }

    public static AppConfig provide(Context context) {
        return new AppConfig(context);
    }

    @Override
    public AppConfig get() {
        return provide(this.contextProvider.get());
    }
}
