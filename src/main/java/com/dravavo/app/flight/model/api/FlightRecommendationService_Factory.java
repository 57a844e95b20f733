/*
 * Supplies FlightRecommendationService instances through Dagger's Factory contract. It keeps one
 * provider for the API service builder and one for the config manager, and each get() call pulls a
 * value from both and constructs a new service with them.
 */
package com.dravavo.app.flight.model.api;

import dagger.internal.Factory;

import com.dravavo.app.manager.ConfigManager2;
import com.dravavo.app.util.ApiServiceBuilder;

import javax.inject.Provider;

public final class FlightRecommendationService_Factory implements Factory<FlightRecommendationService> {
  private final Provider<ApiServiceBuilder> builderProvider;

  private final Provider<ConfigManager2> configManagerProvider;

  public FlightRecommendationService_Factory(Provider<ApiServiceBuilder> builderProvider,
      Provider<ConfigManager2> configManagerProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider is kept and fails later, when get() calls it.
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public final FlightRecommendationService get() {
    return new FlightRecommendationService(builderProvider.get(), configManagerProvider.get());
  }

  public static Factory<FlightRecommendationService> create(
      Provider<ApiServiceBuilder> builderProvider, Provider<ConfigManager2> configManagerProvider) {
    return new FlightRecommendationService_Factory(builderProvider, configManagerProvider);
  }
}
