/*
 * Dependency-injection factory that builds an ItineraryRepository from an ApiModule and seven
 * providers. The constructor and the static create method only store the providers, and nothing is
 * resolved until get() runs. get() passes the resolved values to the static provideClient, which
 * code that already holds the dependencies can also call directly.
 */
package unnamed;

import android.content.Context;

import com.dravavo.app.connection.request.RequestLogger;

@Injectable
@ScopeAnnotation("javax.inject.Singleton")
@InjectableMarker
public final class ApiClientFactory2 implements Factory<ItineraryRepository> {
  public final Provider<Context> contextProvider;
  public final Provider<Broadcaster> broadcasterProvider;
  public final Provider<UserSession> userSessionProvider;
  public final Provider<ProfileRepository> profileRepositoryProvider;
  public final Provider<FeatureRepository> featureRepositoryProvider;
  public final Provider<RequestLogger> loggerProvider;
  public final Provider<UserAgent> uaProvider;
  public final ApiModule module;

  public ApiClientFactory2(ApiModule module, Provider<Context> context,
      Provider<Broadcaster> broadcaster, Provider<UserSession> userSession,
      Provider<ProfileRepository> profileRepository,
      Provider<FeatureRepository> featureRepository, Provider<RequestLogger> logger,
      Provider<UserAgent> ua) {
    this.module = module;
    this.contextProvider = context;
    this.broadcasterProvider = broadcaster;
    this.userSessionProvider = userSession;
    this.profileRepositoryProvider = profileRepository;
    this.featureRepositoryProvider = featureRepository;
    this.loggerProvider = logger;
    this.uaProvider = ua;
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order.
   */
  public static ApiClientFactory2 create(ApiModule module, Provider<Context> context,
      Provider<Broadcaster> broadcaster, Provider<UserSession> userSession,
      Provider<ProfileRepository> profileRepository,
      Provider<FeatureRepository> featureRepository, Provider<RequestLogger> logger,
      Provider<UserAgent> ua) {
    return new ApiClientFactory2(module, context, broadcaster, userSession, profileRepository,
        featureRepository, logger, ua);
  }

  /**
   * Does no work of its own: every argument is forwarded unchanged, so all repository setup lives
   * in ApiModule.createRepository.
   */
  public static ItineraryRepository provideClient(ApiModule module, Context context,
      Broadcaster broadcaster, UserSession userSession, ProfileRepository profileRepository,
      FeatureRepository featureRepository, RequestLogger logger, UserAgent ua) {
    return module.createRepository(context, broadcaster, userSession, profileRepository,
        featureRepository, logger, ua);
  }

  /**
   * Calls get() on every provider each time it runs, in field order from context to user agent, so
   * a failing provider surfaces here rather than at construction.
   */
  @Override public ItineraryRepository get() {
    return provideClient(module, contextProvider.get(), broadcasterProvider.get(),
        userSessionProvider.get(), profileRepositoryProvider.get(),
        featureRepositoryProvider.get(), loggerProvider.get(), uaProvider.get());
  }
}
