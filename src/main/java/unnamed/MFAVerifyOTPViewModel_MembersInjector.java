/*
 * Members injector that fills five dependency fields of the MFA OTP view model. It holds one
 * provider per dependency. injectMembers pulls a value from each provider and passes it to the
 * matching static inject method, which assigns that field directly on the instance. The static
 * inject methods can also be called alone to set a single field, and create is a static factory
 * equivalent to the constructor.
 */
package unnamed;

import com.dravavo.app.activity.login.mfa.MFAVerifyOTPViewModel;

@Injectable
@InjectableMarker
public final class MFAVerifyOTPViewModel_MembersInjector implements MembersInjector<MFAVerifyOTPViewModel>  {
   /**
    * Providers are held instead of values, so each injectMembers call asks them again; whether
    * that yields a new or a shared object depends on the provider.
    */
   public final Provider<AnalyticsTracker> analyticsManagerProvider;
   public final Provider<ApiClientFactory> retrofitServiceBuilderProvider;
   public final Provider<ConfigManager> configManagerProvider;
   public final Provider<AuthAncillaryManager> authAncillaryManagerProvider;
   public final Provider<DispatcherProvider> dispatcherProviderProvider;

   /**
    * Each argument is stored as given; none is checked for null here.
    */
   public MFAVerifyOTPViewModel_MembersInjector(Provider<AnalyticsTracker> analyticsManagerProvider, Provider<ApiClientFactory> retrofitServiceBuilderProvider, Provider<ConfigManager> configManagerProvider, Provider<AuthAncillaryManager> authAncillaryManagerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
      this.analyticsManagerProvider = analyticsManagerProvider;
      this.retrofitServiceBuilderProvider = retrofitServiceBuilderProvider;
      this.configManagerProvider = configManagerProvider;
      this.authAncillaryManagerProvider = authAncillaryManagerProvider;
      this.dispatcherProviderProvider = dispatcherProviderProvider;
   }

   public static MembersInjector<MFAVerifyOTPViewModel> create(Provider<AnalyticsTracker> analyticsManagerProvider, Provider<ApiClientFactory> retrofitServiceBuilderProvider, Provider<ConfigManager> configManagerProvider, Provider<AuthAncillaryManager> authAncillaryManagerProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
      return new MFAVerifyOTPViewModel_MembersInjector(analyticsManagerProvider, retrofitServiceBuilderProvider, configManagerProvider, authAncillaryManagerProvider, dispatcherProviderProvider);
   }

   /**
    * The annotation records the fully qualified target field that this method writes.
    */
   @InjectedFieldName(
      "com.dravavo.app.activity.login.mfa.MFAVerifyOTPViewModel.analyticsManager"
   )
   public static void injectAnalyticsManager(MFAVerifyOTPViewModel instance, AnalyticsTracker analyticsManager) {
      // Plain field assignment with no null check; the target field must be visible from this
      // package for the assignment to compile.
      instance.analyticsManager = analyticsManager;
   }

   @InjectedFieldName(
      "com.dravavo.app.activity.login.mfa.MFAVerifyOTPViewModel.authAncillaryManager"
   )
   public static void injectAuthAncillaryManager(MFAVerifyOTPViewModel instance, AuthAncillaryManager authAncillaryManager) {
      instance.authAncillaryManager = authAncillaryManager;
   }

   @InjectedFieldName(
      "com.dravavo.app.activity.login.mfa.MFAVerifyOTPViewModel.configManager"
   )
   public static void injectConfigManager(MFAVerifyOTPViewModel instance, ConfigManager configManager) {
      instance.configManager = configManager;
   }

   @InjectedFieldName(
      "com.dravavo.app.activity.login.mfa.MFAVerifyOTPViewModel.dispatcherProvider"
   )
   public static void injectDispatcherProvider(MFAVerifyOTPViewModel instance, DispatcherProvider dispatcherProvider) {
      instance.dispatcherProvider = dispatcherProvider;
   }

   @InjectedFieldName(
      "com.dravavo.app.activity.login.mfa.MFAVerifyOTPViewModel.retrofitServiceBuilder"
   )
   public static void injectRetrofitServiceBuilder(MFAVerifyOTPViewModel instance, ApiClientFactory retrofitServiceBuilder) {
      instance.retrofitServiceBuilder = retrofitServiceBuilder;
   }

   @Override
   public void injectMembers(MFAVerifyOTPViewModel instance) {
      injectAnalyticsManager(instance, this.analyticsManagerProvider.get());
      injectRetrofitServiceBuilder(instance, this.retrofitServiceBuilderProvider.get());
      injectConfigManager(instance, this.configManagerProvider.get());
      injectAuthAncillaryManager(instance, this.authAncillaryManagerProvider.get());
      injectDispatcherProvider(instance, this.dispatcherProviderProvider.get());
   }
}
