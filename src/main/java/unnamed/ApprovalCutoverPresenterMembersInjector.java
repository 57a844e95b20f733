/*
 * Sets the appUrlHandler field on an ApprovalCutoverPresenter. injectMembers gets an AppUrlHandler
 * from the provider each time it runs and passes it to the static injectAppUrlHandler. Code that
 * already holds a handler can call injectAppUrlHandler directly.
 */
package unnamed;

import feature.approval.cutover.ui.ApprovalCutoverPresenter;

import com.dravavo.app.common.interceptor.AppUrlHandler;

@Injectable
@InjectableMarker
public final class ApprovalCutoverPresenterMembersInjector implements MembersInjector<ApprovalCutoverPresenter> {
    public final Provider<AppUrlHandler> interceptorProvider;

    public ApprovalCutoverPresenterMembersInjector(Provider<AppUrlHandler> interceptorProvider) {
        this.interceptorProvider = interceptorProvider;
    }

    public static MembersInjector<ApprovalCutoverPresenter> create(Provider<AppUrlHandler> interceptorProvider) {
        return new ApprovalCutoverPresenterMembersInjector(interceptorProvider);
    }

    @Override
    public void injectMembers(ApprovalCutoverPresenter instance) {
        // The provider is asked only when injection happens, not when the injector is built, so
        // each presenter gets whatever the provider returns at that moment.
        injectAppUrlHandler(instance, interceptorProvider.get());
    }

    @InjectedFieldSignature("com.dravavo.app.approval.ApprovalCutoverPresenter.appUrlHandler")
    public static void injectAppUrlHandler(ApprovalCutoverPresenter instance, AppUrlHandler handler) {
        instance.appUrlHandler = handler;
    }
}
