/*
 * Fills the three injectable fields of a CarDetailsPresenter (tracker, carService and
 * responseHolder) from providers given at construction. injectMembers asks each provider for a
 * value and assigns it, while the static inject methods assign a single field from a value the
 * caller already holds. create only wraps the constructor.
 */
package unnamed;

import com.travel.app.car.data.service.CarService;
import renteLio.n1spo6.me9bK9.lArk35.oQ3b78.CarDetailsPresenter;

@Injectable
@InjectableMarker
public final class CarDetailsPresenterMembersInjector implements MembersInjector<CarDetailsPresenter> {
   /**
    * Providers rather than values are kept, so every injectMembers call asks each of them again
    * through get().
    */
   public final Provider<AnalyticsTracker>      analyticsManagerProvider;
   public final Provider<CarService>            carServiceProvider;
   public final Provider<CarDetailsRepository> repositoryProvider;

   public CarDetailsPresenterMembersInjector(
      Provider<AnalyticsTracker> analyticsManagerProvider, Provider<CarService> carServiceProvider, Provider<CarDetailsRepository> repositoryProvider
   ) {
      this.analyticsManagerProvider = analyticsManagerProvider;
      this.carServiceProvider = carServiceProvider;
      this.repositoryProvider = repositoryProvider;
   }

   public static MembersInjector<CarDetailsPresenter> create(
      Provider<AnalyticsTracker> analyticsManagerProvider, Provider<CarService> carServiceProvider, Provider<CarDetailsRepository> repositoryProvider
   ) {
      return new CarDetailsPresenterMembersInjector(analyticsManagerProvider, carServiceProvider, repositoryProvider);
   }

   @InjectedMember("com.dravavo.app.car.details.CarDetailsPresenter.analyticsManager")
   public static void injectAnalyticsManager(CarDetailsPresenter presenter, AnalyticsTracker tracker) {
      presenter.tracker = tracker;
   }

   @InjectedMember("com.dravavo.app.car.details.CarDetailsPresenter.carDetailsRepository")
   public static void injectCarDetailsRepository(CarDetailsPresenter presenter, CarDetailsRepository repository) {
      // The repository goes into responseHolder, the same field injectMembers fills from
      // repositoryProvider.
      presenter.responseHolder = repository;
   }

   @InjectedMember("com.dravavo.app.car.details.CarDetailsPresenter.carService")
   public static void injectCarService(CarDetailsPresenter presenter, CarService carService) {
      presenter.carService = carService;
   }

   @Override
   public void injectMembers(CarDetailsPresenter presenter) {
      // Providers are queried in the order tracker, service, repository; if one get() throws, the
      // fields assigned before it stay set and the later ones are left untouched.
      presenter.tracker = this.analyticsManagerProvider.get();
      presenter.carService = this.carServiceProvider.get();
      presenter.responseHolder = this.repositoryProvider.get();
   }
}
