/*
 * Loads the checkout session for the activity's view. The service is injected in init, and auth is
 * set through setAuthManager, so both must be present before loadBooking runs. The token request
 * leads into a session request, and the session id is passed to the view. A non-empty session key
 * then starts the checkout, and progress is hidden on every outcome.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.w2GDJ8.f7h6X5

import qcNEl5.InjectViewState

import unnamed.AuthManager
import unnamed.Injection
import unnamed.ResponseMapper
import unnamed.SI3
import unnamed.Wc4
import unnamed.fu1
import unnamed.re
import unnamed.xb3

import runtime.strings.StringDecoder

import app.travel.core.data.api.service.BermudaService
import org.example.travel.errors.CheckoutException
import bradaDex.mhbkg9.dnW4C8.yQN404.MvpPresenter

/**
 * Presenter that loads the checkout session.
 */
@InjectViewState
class UnbookedItemNACheckoutPresenter : MvpPresenter()
{
	@fu1 lateinit var bermudaService: BermudaService

	init
	{
		(injectionPoint as Injection.Graph).inject(this)
	}

	override fun loadBooking()
	{
		viewState.showProgress()

		disposables.b(ResponseMapper.unwrapBody(auth.getToken().a0 {
			bermudaService.sessionKey
		}).c1(xb3.d()).H0(re.c()).s0 {

			// Hands the session id to the view before the key is checked.
			viewState.setSessionId(it.sessionId)
			sessionKey
		}.a1(
 				{

			// A null or empty key is reported and treated as a failed load.
			if (!it.isNullOrEmpty())
				viewState.loadCheckout(it)
			else
			{
				SI3.e(CheckoutException(StringDecoder.decode("vBmBf")))
				viewState.onLoadFailed()
			}

					viewState.hideProgress()
		},
				{

					// On an error, progress is hidden and the failure is shown before the error is
					// reported.
					viewState.hideProgress()
					viewState.onLoadFailed()
					SI3.f(it, StringDecoder.decode("vBmB7"))
				}))
	}

	@Wc4
	infix fun setAuthManager(authManager: AuthManager)
	{
		auth = authManager
	}
}
