/*
 * Moxy presenter that loads the cutover URL given at construction when the view first attaches. It
 * reads the token from the injected TokenStore and refreshes it first when needed, subscribing on
 * xb3.d() and observing on re.c(). It then either asks the view to open the URL with that token or
 * shows the load failure. Errors hide the loading state, show the failure and are logged.
 * Injection runs in init, so tokenStore is set before onFirstViewAttach.
 */
package bradaDex.mhbkg9.dnW4C8.bCeKt6.aoFKW4

import androidx.annotation.VisibleForTesting

import java.io.IOException

import javax.inject.Inject

import moxy.InjectViewState

import unnamed.AppGraph
import unnamed.CutoverView
import unnamed.SI3
import unnamed.TokenStore
import unnamed.op2
import unnamed.re
import unnamed.xb3

import security.strings.StringDecoder

import com.travel.app.presenter.BasePresenter
import com.travel.app.exception.AuthenticationException
import com.travel.app.exception.CheckoutException

@InjectViewState
class CutoverPresenter(
		val cutoverUrl: String?,
		val showLoading: Boolean = true
) : BasePresenter<CutoverView>() {

	@Inject
	lateinit var tokenStore: TokenStore

	init {
		(appComponent() as AppGraph.PresenterInjector).inject(this)
	}

	/**
	 * IO and authentication failures are rethrown as CheckoutException, which reaches the error
	 * handler in loadCutover. A null token is replaced by a decoded fallback string.
	 */
	private fun fetchTokenOnNewCutovers(): String {
		try {
			SI3.a.a("Authentication: fetchNewTokenOnNewCutovers")
			var latestToken = tokenStore.getToken()
			// The token is read again after a refresh so the new value is returned
			if (tokenStore.isRefreshNeeded()) {
				tokenStore.refresh(latestToken)
				latestToken = tokenStore.getToken()
			}
			return latestToken ?: StringDecoder.decode("vvOf")
		} catch (e: IOException) {
			throw CheckoutException(StringDecoder.decode("vvOz"), e)
		} catch (e: AuthenticationException) {
			throw CheckoutException(StringDecoder.decode("vvOI"), e)
		}
	}

	private fun showFallbackState() {
		viewState.showLoadFailure()
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		// A null, empty or whitespace-only URL such as "  " skips the token fetch and goes
		// straight to the failure state.
		if (cutoverUrl?.isNotBlank() == true) {
			loadCutover(cutoverUrl)
		} else {
			showFallbackState()
		}
	}

	@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
	fun loadCutover(cutoverUrl: String) {
		if (showLoading) {
			viewState.showLoading()
		}

		addDisposable(
				op2.fromCallable { fetchTokenOnNewCutovers() }
						.subscribeOn(xb3.d())
						.observeOn(re.c())
						.subscribe({ authToken ->
							if (authToken.isBlank() || cutoverUrl.isEmpty()) {
								showFallbackState()
								viewState.hideLoading()
							} else {
								viewState.openCutover(authToken, cutoverUrl)
							}
						}) {
							viewState.hideLoading()
							showFallbackState()
							SI3.a.f(it, StringDecoder.decode("vvOr"))
						}
		)
	}
}
