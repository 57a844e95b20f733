/*
 * Drives an SSO identification screen: it checks the input for emptiness, fetches user details for
 * an identifier and turns the outcome into view-state commands. requestUserDetails runs the
 * interactor call on the io scheduler, delivers results on the main thread and registers the
 * subscription through addDisposable. UserDetailsSubscriber shows loading on start. A successful
 * reply with SSO details is saved with the identifier and shown; otherwise it shows invalid
 * details, a blocking error, a plain error or a generic error. Transport failures end in the
 * generic error.
 */
package app.login.sso.vanity;

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse;
import com.dravavo.app.entity.LoginError;

import moxy.InjectViewState;

import app.mobile.ui.presenter.BasePresenter;

import okhttp3.ResponseBody;

import protection.crypto.StringDecoder;

import retrofit2.Response;

import unnamed.BaseSubscriber;
import unnamed.InjectDependency;
import unnamed.ItineraryRepository;
import unnamed.LoginErrorParser;
import unnamed.Logger2;
import unnamed.MainThreadSchedulers;
import unnamed.SSOIdentificationView;
import unnamed.SsoInteractor;
import unnamed.StringUtils;
import unnamed.SuspendFunctionMarker;
import unnamed.ThreadSchedulers;
import unnamed.ViewUtils2;

@InjectViewState
public class SSOIdentificationPresenter extends BasePresenter<SSOIdentificationView> {

    @InjectDependency
    public SsoInteractor ssoInteractor;

    @InjectDependency
    public ItineraryRepository userStorage;

    public SSOIdentificationPresenter() {
        // Injection runs in the constructor so that ssoInteractor and userStorage are set before
        // any request is made.
        getComponent().inject(this);
    }

    public void onInputChanged(final CharSequence inputField) {
        validateInput(inputField);
    }

    public void hideErrors() {
        getViewState().hideErrors();
    }

    public void clearInput() {
        getViewState().clearInputField();
    }

    public void requestUserDetails(String identifier) {
        // Clears the previous result before the new request starts, so stale details or errors are
        // not left on screen.
        getViewState().clearState();
        addDisposable(ssoInteractor.fetchUserDetails(identifier)
                .subscribeOn(ThreadSchedulers.io())
                .observeOn(MainThreadSchedulers.main())
                .subscribeWith(new UserDetailsSubscriber(identifier)));

    }

    public void showRetry() {
        getViewState().showRetryState();
    }

    public void showEmptyState() {
        getViewState().showEmptyView();

    }

    /**
     * Toggles the empty-input error on every input change, so the error disappears as soon as text
     * is entered.
     */
    public final void validateInput(CharSequence inputField) {
        if (ViewUtils2.isEmpty(inputField)) {
            getViewState().showEmptyInputError();
        } else {
            getViewState().hideEmptyInputError();
        }
    }

    @SuspendFunctionMarker
    public void setSsoInteractor(SsoInteractor ssoInteractor) {
        this.ssoInteractor = ssoInteractor;
    }


    public class UserDetailsSubscriber extends BaseSubscriber<Response<SSOUserDetailsResponse>> {

        /**
         * Kept so the saved details are stored under the same identifier that was requested.
         */
        public String identifier;

        public UserDetailsSubscriber(String identifier) {
            this.identifier = identifier;
        }

        @Override
        public void onStart() {
            getViewState().showLoadingIndicator();
        }

        @Override
        public void onNext(Response<SSOUserDetailsResponse> ssoUserDetailsResponse) {
            // Decoded once and shared by both generic-error paths below.
            String errorLogMessage = StringDecoder.decode("PPoVQ");
            getViewState().hideLoadingIndicator();
            if (ssoUserDetailsResponse.isSuccessful()) {
                SSOUserDetailsResponse response = ssoUserDetailsResponse.body();

                // A successful status can still carry a null body; that case and empty SSO details
                // both show invalid details, with different log messages.
                if (response != null) {
                    if (StringUtils.hasValue(response.getSsoDetails())) {
                        userStorage.saveUserDetails(response, identifier);
                        getViewState().showUserDetails(response);
                    } else {
                        getViewState().showInvalidDetails();
                        Logger2.log(StringDecoder.decode("PPoVz"));
                    }
                } else {
                    getViewState().showInvalidDetails();
                    Logger2.log(StringDecoder.decode("PPoVq"));
                }
                // Stops here so the error-body handling below is reached only for unsuccessful
                // responses.
                return;
            }
            // try-with-resources closes the error body; the catch turns any failure during parsing
            // or display into the generic error.
            try (ResponseBody body = ssoUserDetailsResponse.errorBody()) {
                if (body != null) {
                    LoginError parse = LoginErrorParser.parse(ssoUserDetailsResponse.errorBody());
                    if (parse != null) {
                        String errorMessage = LoginErrorParser.extractMessage(parse);
                        // A blocking error wins even when its message is empty; a non-blocking
                        // error with an empty message falls through to the generic error.
                        if (LoginErrorParser.isBlocking(parse)) {
                            getViewState().showBlockingError(errorMessage);
                            return;
                        } else if (!errorMessage.isEmpty()) {
                            getViewState().showError(errorMessage);
                            return;
                        }
                    }
                }
                // No usable error message: fall back to the generic error
                getViewState().showGenericError();
                Logger2.log(errorLogMessage);
            } catch (Throwable ignored) {
                getViewState().showGenericError();
                Logger2.log(errorLogMessage);
            }
        }

        @Override
        public void onError(Throwable e) {
            // onNext will not run after an error, so the loading indicator must be hidden here
            // too.
            getViewState().hideLoadingIndicator();
            getViewState().showGenericError();
            Logger2.logError(e, StringDecoder.decode("PPoVa"));
        }

        @Override
        public void onComplete() {

        }

    }

}
