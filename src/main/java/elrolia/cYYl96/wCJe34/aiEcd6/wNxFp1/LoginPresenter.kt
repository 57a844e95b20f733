/*
 * Holds the login screen's presenter state and logic for a Moxy view. It enables sign-in when both
 * fields are non-empty and looks up SSO details for an email on a background scheduler, handling
 * the reply on the main thread. ssoCheckEnabled is true only while the password is empty.
 * lastEmail records the email of the most recent successful lookup, which stops repeat queries and
 * is saved along with the SSO details. SSO-only users are saved and sent to the vanity-URL screen
 * at once; other users are prompted only if checks are still enabled.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1

import androidx.annotation.VisibleForTesting

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse

import com.travel.app.presenter.BasePresenter

import javax.inject.Inject

import moxy.InjectViewState

import retrofit2.Response

import runtime.strings.StringDecoder

import unnamed.AppComponent
import unnamed.BookingProvider
import unnamed.CarAnalytics
import unnamed.EmailUtils
import unnamed.Log
import unnamed.LoginErrorParser
import unnamed.LoginView
import unnamed.SchedulerFactory
import unnamed.SchedulerProvider
import unnamed.SsoService

@InjectViewState
class LoginPresenter : BasePresenter<LoginView>() {
  @Inject lateinit var accountService: SsoService
  @Inject lateinit var ssoStorage: BookingProvider
  @Inject lateinit var analytics: CarAnalytics

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  var lastEmail: String? = null

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  var ssoCheckEnabled = true

  init {
    (component() as AppComponent.Injector).inject(this)
  }

  fun onCredentialsChanged(username: String, password: String) {
    ssoCheckEnabled = password.isEmpty()
    if (username.isNotEmpty() && password.isNotEmpty()) {
      viewState.enableSignIn()
    } else {
      viewState.disableSignIn()
    }
  }

  fun onSsoAccepted(ssoUserDetailsResponse: SSOUserDetailsResponse) {
    analytics.trackEvent(
      StringDecoder.decode("3DWgZ"),
      StringDecoder.decode("3DWgR")
    )
    persistAndNavigate(ssoUserDetailsResponse)
  }

  fun trackSsoSkip() {
    analytics.trackEvent(
      StringDecoder.decode("3DWg4"),
      StringDecoder.decode("3DWg0")
    )
  }

  fun checkSsoForEmail(username: String) {
    // All three conditions must hold: checks enabled, a valid email, and an email different from
    // the last successful lookup.
    if (ssoCheckEnabled && EmailUtils.isValidEmail(username) && username != lastEmail) {
      addDisposable(accountService.getSsoDetails(username)
          .subscribeOn(SchedulerProvider.background())
          .observeOn(SchedulerFactory.mainThread())
          .subscribe(
            { response: Response<SSOUserDetailsResponse> ->
              val errorLogMessage = StringDecoder.decode("3DWga")
              if (response.isSuccessful) {
                // Recorded on any successful response, even one with no SSO details, so the same
                // email is not queried again.
                lastEmail = username
                response.body()?.let { ssoDetailsResponse ->
                  if (ssoDetailsResponse.ssoDetails.isNotEmpty()) {
                    if (ssoDetailsResponse.ssoOnlyUser) {
                      persistAndNavigate(ssoDetailsResponse)
                    } else if (ssoCheckEnabled) {
                      promptSsoSignIn(ssoDetailsResponse)
                    }
                  }
                }
              } else {
                // On an HTTP error, only a parsed, displayable error is shown. A parsing failure
                // is caught and logged so it does not reach the error callback.
                try {
                  response.errorBody()?.let { errorBody ->
                    LoginErrorParser.parse(errorBody)?.let { loginError ->
                      if (LoginErrorParser.isDisplayable(loginError)) {
                        viewState.showMessage(LoginErrorParser.displayMessage(loginError))
                      }
                    }
                  }
                } catch (e: Throwable) {
                  Log.debug(errorLogMessage)
                }
                Log.debug(errorLogMessage)
              }
            },
            { throwable -> Log.error(throwable, StringDecoder.decode("3DWgJ")) })
      )
    }
  }

  private fun promptSsoSignIn(ssoDetailsResponse: SSOUserDetailsResponse) {
    analytics.trackScreen(
      StringDecoder.decode("3DWgk")
    )

    viewState.showSsoPrompt(ssoDetailsResponse)
  }

  private fun persistAndNavigate(ssoDetailsResponse: SSOUserDetailsResponse) {
    // Saved together with lastEmail, which comes from the most recent successful lookup.
    ssoStorage.saveSsoDetails(ssoDetailsResponse, lastEmail)
    viewState.showVanityUrl(ssoDetailsResponse)
  }
}
