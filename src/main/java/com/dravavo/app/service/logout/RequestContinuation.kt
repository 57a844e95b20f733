/*
 * Invoked with a LogoutApi, it delegates to the wrapped request's logout and returns its
 * Completable unchanged.
 */
package com.dravavo.app.service.logout

import io.reactivex.Completable
import requests.LogoutRequest

/** The log-out's calls, made on its API once that is built. */
class RequestContinuation(private val request: LogoutRequest) : (LogoutApi) -> Completable {
    override fun invoke(api: LogoutApi): Completable = request.logout(api)
}
