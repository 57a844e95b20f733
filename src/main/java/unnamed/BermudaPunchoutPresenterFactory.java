/*
 * Fills a BermudaPunchoutPresenter's two fields from providers. create or the constructor stores a
 * provider for the service and one for the dispatcher provider. injectMembers then calls get() on
 * each and passes the value to a static setter that writes the matching field on the instance. The
 * static setters can also be called alone to set one field without any provider.
 */
package unnamed;

import com.dravavo.app.trips.model.api.BermudaService;

import com.dravavo.app.common.punchout.BermudaPunchoutPresenter;

@InjectableMarker
@GeneratedCode
public final class BermudaPunchoutPresenterFactory implements MembersInjector<BermudaPunchoutPresenter> {
  public final Provider<BermudaService> bermudaServiceProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public BermudaPunchoutPresenterFactory(Provider<BermudaService> bermudaServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.bermudaServiceProvider = bermudaServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<BermudaPunchoutPresenter> create(
      Provider<BermudaService> bermudaServiceProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new BermudaPunchoutPresenterFactory(bermudaServiceProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(BermudaPunchoutPresenter instance) {
    // The service is set before the dispatcher provider, and each provider's get() runs once for
    // every injectMembers call.
    injectBermudaService(instance, bermudaServiceProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  @InjectedFieldSignature("com.dravavo.app.common.punchout.BermudaPunchoutPresenter.bermudaService")
  public static void injectBermudaService(BermudaPunchoutPresenter instance,
      BermudaService bermudaService) {
    instance.bermudaService = bermudaService;
  }

  @InjectedFieldSignature("com.dravavo.app.common.punchout.BermudaPunchoutPresenter.dispatcherProvider")
  public static void injectDispatcherProvider(BermudaPunchoutPresenter instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
