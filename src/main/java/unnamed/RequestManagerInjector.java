package unnamed;

@Injectable
@InjectableMarker
public final class RequestManagerInjector implements MembersInjector<ResponseReceiverFragment> {

    public final Provider<ProfileRepository> requestManagerProvider;

    public RequestManagerInjector(Provider<ProfileRepository> requestManagerProvider) {
        this.requestManagerProvider = requestManagerProvider;
    }

    public static MembersInjector<ResponseReceiverFragment> create(Provider<ProfileRepository> requestManagerProvider) {
        return new RequestManagerInjector(requestManagerProvider);
    }

    /**
     * Static so the field can be set without an injector; it overwrites any value already there.
     */
    @InjectionTarget("com.dravavo.app.activity.fragment.ResponseReceiverFragment.requestManager")
    public static void injectRequestManager(ResponseReceiverFragment instance, ProfileRepository requestManager) {
        instance.requestManager = requestManager;
    }

    @Override
    public void injectMembers(ResponseReceiverFragment instance) {
        // Calls get() on every injection, so the provider decides whether instances are shared.
        injectRequestManager(instance, this.requestManagerProvider.get());
    }

}
