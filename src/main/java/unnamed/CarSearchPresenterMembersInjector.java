/*
 * Sets five fields on a CarSearchPresenter from providers captured at construction; create does no
 * more than call the constructor. injectMembers calls get on each provider at the moment of
 * injection and overwrites the presenter's fields with whatever the providers return then. The
 * static inject methods instead assign one ready value to one field, and each is tagged by
 * FieldSignature with its target field's name.
 */
package unnamed;

import app.car.presenters.CarSearchPresenter;

@InjectorQualifiers
@GeneratedInjector
public final class CarSearchPresenterMembersInjector implements FieldInjector<CarSearchPresenter> {
    /**
     * The providers themselves are kept, not their values; nothing is fetched before injectMembers
     * runs. The field named authManager holds an ItineraryRepository provider and feeds the
     * presenter's authManager field.
     */
    public final InstanceProvider<ItineraryRepository> authManager;
    public final InstanceProvider<UserService> userService;
    public final InstanceProvider<AnalyticsTracker> analyticsManager;
    public final InstanceProvider<ConfigManager> configManager;
    public final InstanceProvider<PersonalizationManager> personalizationManager;

    public CarSearchPresenterMembersInjector(InstanceProvider<ItineraryRepository> authManager, InstanceProvider<UserService> userService, InstanceProvider<AnalyticsTracker> analyticsManager, InstanceProvider<ConfigManager> configManager, InstanceProvider<PersonalizationManager> personalizationManager) {
        this.authManager = authManager;
        this.userService = userService;
        this.analyticsManager = analyticsManager;
        this.configManager = configManager;
        this.personalizationManager = personalizationManager;
    }

    public static FieldInjector<CarSearchPresenter> create(InstanceProvider<ItineraryRepository> authManager, InstanceProvider<UserService> userService, InstanceProvider<AnalyticsTracker> analyticsManager, InstanceProvider<ConfigManager> configManager, InstanceProvider<PersonalizationManager> personalizationManager) {
        return new CarSearchPresenterMembersInjector(authManager, userService, analyticsManager, configManager, personalizationManager);
    }

    /**
     * Fields are assigned in declaration order. If a provider's get throws, the fields after it
     * keep their earlier values. A null from a provider is stored as it is.
     */
    @Override
    public void injectMembers(CarSearchPresenter instance) {
        instance.authManager = this.authManager.get();
        instance.userService = this.userService.get();
        instance.analyticsManager = this.analyticsManager.get();
        instance.configManager = this.configManager.get();
        instance.personalizationManager = this.personalizationManager.get();
    }

    /**
     * Each static setter writes its field directly, with no null check, and touches no other
     * field, so a caller can set one dependency alone.
     */
    @FieldSignature("com.dravavo.app.car.search.CarSearchPresenter.analyticsManager")
    public static void injectAnalyticsManager(CarSearchPresenter instance, AnalyticsTracker analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    @FieldSignature("com.dravavo.app.car.search.CarSearchPresenter.authManager")
    public static void injectAuthManager(CarSearchPresenter instance, ItineraryRepository authManager) {
        instance.authManager = authManager;
    }

    @FieldSignature("com.dravavo.app.car.search.CarSearchPresenter.configManager")
    public static void injectConfigManager(CarSearchPresenter instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }

    @FieldSignature("com.dravavo.app.car.search.CarSearchPresenter.personalizationManager")
    public static void injectPersonalizationManager(CarSearchPresenter instance, PersonalizationManager personalizationManager) {
        instance.personalizationManager = personalizationManager;
    }

    @FieldSignature("com.dravavo.app.car.search.CarSearchPresenter.userService")
    public static void injectUserService(CarSearchPresenter instance, UserService userService) {
        instance.userService = userService;
    }
}
