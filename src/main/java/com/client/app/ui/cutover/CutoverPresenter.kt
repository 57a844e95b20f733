/*
 * Decides on first view attach whether to open a cutover or show the initial state. To open one,
 * it fetches an auth token on a background scheduler and gives the token and URL to the view on
 * the main thread. fetchToken reads the token from authStore and refreshes it first when the store
 * asks. Its failures reach the subscription's error branch, which hides loading and shows the
 * initial state.
 */
package com.client.app.ui.cutover

import com.client.app.base.BasePresenter
import com.client.app.errors.MissingExtraException
import com.client.app.errors.TokenException
import java.io.IOException
import mvp.InjectViewState
import unnamed.AuthStore
import unnamed.Components
import unnamed.CutoverView
import unnamed.Inject
import unnamed.Logger
import unnamed.RxSchedulers
import unnamed.RxSource
import unnamed.TestingVisibility
import unnamed.UiSchedulers
import util.text.StringDecoder

@InjectViewState
class CutoverPresenter(val cutoverUrl: String?, val showLoading: Boolean = true) : BasePresenter<CutoverView>() {

    @Inject lateinit var authStore: AuthStore

    init {
        (appComponent() as Components.AppComponent).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A null, empty or whitespace-only URL never starts a fetch, and the null check
        // smart-casts cutoverUrl to non-null for loadCutover.
        if (!cutoverUrl.isNullOrBlank()) {
            loadCutover(cutoverUrl)
        } else {
            showInitialState()
        }
    }

    fun showInitialState() {
        viewState.showInitialState()
    }

    @TestingVisibility(otherwise = 2)
    fun loadCutover(cutoverUrl: String) {
        if (showLoading) viewState.showLoading()
        // fetchToken runs on the background scheduler, both callbacks run on the main thread, and
        // the subscription is handed to addDisposable.
        addDisposable(
            RxSource.fromCallable { fetchToken() }
                .subscribeOn(RxSchedulers.background())
                .observeOn(UiSchedulers.mainThread())
                .subscribe({ token: String ->
                    if (!token.isBlank() && cutoverUrl.length > 0) {
                        viewState.openCutover(token, cutoverUrl)
                    } else {
                        showInitialState()
                        viewState.hideLoading()
                    }
                }, { error: Throwable ->
                    viewState.hideLoading()
                    showInitialState()
                    Logger.error(error, StringDecoder.decode("xxJ"))
                })
        )
    }

    fun fetchToken(): String {
        var token: String? = null
        try {
            Logger.debug("Authentication: fetchNewTokenOnNewCutovers")
            token = authStore.getToken()
            // refresh receives the token just read, and the token is only re-read when
            // needsRefresh reports true.
            if (authStore.needsRefresh()) {
                authStore.refresh(token)
                // Read the token again once the store has refreshed it
                token = authStore.getToken()
            }
        } catch (e: IOException) {
            // IOException and TokenException are both rethrown as MissingExtraException with the
            // original kept as cause, so the subscriber's error callback gets them.
            throw MissingExtraException(StringDecoder.decode("xxA"), e)
        } catch (ct: TokenException) {
            throw MissingExtraException(StringDecoder.decode("xxQ"), ct)
        }
        // A null token is replaced by a decoded fallback string rather than returned as null.
        return token ?: StringDecoder.decode("xx2")
    }

}
