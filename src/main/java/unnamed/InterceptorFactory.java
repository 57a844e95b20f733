/*
 * Factory that builds an ActionMapper2 around the AppUrlHandler taken from its provider; each get
 * call fetches a handler and builds a new mapper.
 */
package unnamed;

import com.dravavo.app.common.interceptor.AppUrlHandler;

 @ScopeMetadata
@QualifierMarker
@InjectableMarker
public final class InterceptorFactory implements Factory<ActionMapper2> {
  public final Provider<AppUrlHandler> handlerProvider;

  public InterceptorFactory(Provider<AppUrlHandler> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ActionMapper2 get() {
    return newInstance(handlerProvider.get());
  }

  public static InterceptorFactory create(Provider<AppUrlHandler> handlerProvider) {
    return new InterceptorFactory(handlerProvider);
  }

  /**
   * The static form lets callers that already hold a handler build the mapper without a factory.
   */
  public static ActionMapper2 newInstance(AppUrlHandler handler) {
    return new ActionMapper2(handler);
  }
}
