/*
 * On first view attach, fetches a session token and hands it, together with the cutover URL, to
 * the view so the web flow can open. A null or blank URL skips the fetch entirely. The token is
 * read from SessionStore and refreshed first when the session has expired. IO and auth failures
 * are rewrapped and reach the subscription's error callback, which clears loading and logs the
 * error.
 */
package com.travel.mobile.checkout.cutover

import com.travel.mobile.error.AuthException
import com.travel.mobile.error.MissingArgumentException
import com.travel.mobile.presenter.BasePresenter

import strings.decoder.StringDecoder

import java.io.IOException

import moxy.InjectViewState

import unnamed.CutoverView
import unnamed.DA4
import unnamed.Injection
import unnamed.L56
import unnamed.SessionStore
import unnamed.Vr5
import unnamed.ji2
import unnamed.ky3
import unnamed.ri

@InjectViewState
class CutoverPresenter constructor(val cutoverUrl: String?,
                                   val showLoading: Boolean = true)
    : BasePresenter<CutoverView>() {

    /**
     * Set by the component injection in init, so it is ready before onFirstViewAttach can reach
     * fetchNewToken.
     */
    @ji2
    lateinit var session: SessionStore

    init {
        (component() as Injection.PresenterComponent).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (cutoverUrl.isNullOrBlank()) {
            hideLoading()
        } else {
            loadCutover(cutoverUrl)
        }
    }

    @L56(otherwise = 2)
    fun loadCutover(cutoverUrl: String) {
        if (showLoading) {
            viewState.showLoading()
        }
        addSubscription(ky3
                .fromCallable { fetchNewToken() }
                .subscribeOn(DA4.d())
                .observeOn(ri.c())
                .subscribe({ token ->
                    if (token.isNotBlank() && cutoverUrl.isNotEmpty()) {
                        viewState.openCutover(token, cutoverUrl)
                    } else {
                        hideLoading()
                        viewState.hideLoading()
                    }
                }, { error ->
                    viewState.hideLoading()
                    hideLoading()
                    Vr5.f(error, StringDecoder.decode("w2ol"))
                }))
    }

    private fun fetchNewToken(): String {
        var token: String?;
        try {
            Vr5.a("Authentication: fetchNewTokenOnNewCutovers");
            token = session.token;
            // An expired session's token is refreshed and then re-read, so the returned value
            // reflects the refreshed session.
            if (session.expired) { // if token expired request for new token.
                session.refreshToken(token);
                token = session.token;
            }
        } catch (e: IOException) {
            // Both failure kinds become MissingArgumentException with the original cause kept, so
            // they arrive in the subscribe error callback.
            throw MissingArgumentException(StringDecoder.decode("w2oa"), e);
        } catch (e: AuthException) {
            throw MissingArgumentException(StringDecoder.decode("w2oK"), e);
        }
        // A token that is still null falls back to a fixed decoded string, which the isNotBlank
        // check in loadCutover then judges.
        return token ?: StringDecoder.decode("w2oH")
    }

    private fun hideLoading() {
        viewState.showWebContentError()
    }
}
