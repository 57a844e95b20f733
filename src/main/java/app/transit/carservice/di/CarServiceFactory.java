package app.transit.carservice.di;

import network.RetrofitBuilder;

import inject.Provider;

import config.ConfigManager;

import internal.Factory;

/**
 * Each get() builds a new CarService from fresh provider values; nothing is cached here.
 */
public final class CarServiceFactory implements Factory {
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<RetrofitBuilder> retrofitServiceBuilderProvider;

    public CarServiceFactory(Provider<RetrofitBuilder> retrofitServiceBuilderProvider, Provider<ConfigManager> configManagerProvider) {
        this.retrofitServiceBuilderProvider = retrofitServiceBuilderProvider;
        this.configManagerProvider = configManagerProvider;
    }

    @Override
    public CarService get() {
        return newInstance(this.retrofitServiceBuilderProvider.get(), this.configManagerProvider.get());
    }

    public static CarServiceFactory create(Provider<RetrofitBuilder> retrofitServiceBuilderProvider, Provider<ConfigManager> configManagerProvider) {
        return new CarServiceFactory(retrofitServiceBuilderProvider, configManagerProvider);
    }

    /**
     * Builds a CarService without providers, for callers that already have both dependencies.
     */
    public static CarService newInstance(RetrofitBuilder retrofitServiceBuilder, ConfigManager configManager) {
        return new CarService(retrofitServiceBuilder, configManager);
    }
}
