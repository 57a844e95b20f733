/*
 * Builds CarService instances from two injected providers: get() resolves an ApiServiceBuilder and
 * a ConfigManager and hands them to newInstance, which calls the CarService constructor directly.
 */
package app.transit.carservice.di;

import elrolia.cYYl96.wCJe34.uPUws8.gsGnD4.fBnIK0.CarService;

import unnamed.ApiServiceBuilder;

import javax.inject.Provider;

import unnamed.ConfigManager;

import unnamed.Factory;

public final class CarServiceFactory implements Factory {
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<ApiServiceBuilder> retrofitServiceBuilderProvider;

    public CarServiceFactory(Provider<ApiServiceBuilder> retrofitServiceBuilderProvider, Provider<ConfigManager> configManagerProvider) {
        this.retrofitServiceBuilderProvider = retrofitServiceBuilderProvider;
        this.configManagerProvider = configManagerProvider;
    }

    /**
     * Pulls from both providers on every call and returns a fresh CarService each time; nothing is
     * cached in this factory.
     */
    @Override
    public CarService get() {
        return newInstance(this.retrofitServiceBuilderProvider.get(), this.configManagerProvider.get());
    }

    public static CarServiceFactory create(Provider<ApiServiceBuilder> retrofitServiceBuilderProvider, Provider<ConfigManager> configManagerProvider) {
        return new CarServiceFactory(retrofitServiceBuilderProvider, configManagerProvider);
    }

    /**
     * Lets callers that already hold both dependencies skip the providers; argument order matches
     * the CarService constructor, builder first and config second.
     */
    public static CarService newInstance(ApiServiceBuilder retrofitServiceBuilder, ConfigManager configManager) {
        return new CarService(retrofitServiceBuilder, configManager);
    }
}
