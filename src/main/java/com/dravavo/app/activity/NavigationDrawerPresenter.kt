/*
 * Drives the navigation drawer's account section: it reads its managers from the application
 * component, tells the view which footer actions to show and which web page to open, and logs the
 * start and end of an account switch. A successful switch stores the new authentication and
 * restarts the app through the view, while a failure only shows a generic error. disposables is
 * cleared when Moxy destroys the presenter.
 */
package com.dravavo.app.activity

import base.NavigationDrawerView
import com.dravavo.app.analytics.EventLogger
import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.manager.AnalyticsTracker
import com.dravavo.app.manager.AuthManager
import com.dravavo.app.manager.DravavoApplication
import constants.Endpoint
import constants.Feature
import io.reactivex.disposables.CompositeDisposable
import managers.AccountRepository
import managers.AccountStore
import managers.ConfigManager
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * The navigation drawer's presenter: the session, the configuration and the accounts it shows,
 * the account footer, and the switch to another account.
 */
@InjectViewState
class NavigationDrawerPresenter : MvpPresenter<NavigationDrawerView>() {

    private val component = DravavoApplication.getComponent()
    val accountRepository: AccountRepository = component.accountRepository
    val trackingManager: AnalyticsTracker = component.analyticsTracker
    val eventLogger: EventLogger = component.eventLogger
    val disposables = CompositeDisposable()

    fun userManager(): AuthManager = component.authManager

    fun configManager(): ConfigManager = component.navigationConfig

    fun accountStore(): AccountStore = component.accountStore

    /** The footer under the accounts: manage, and add where the configuration allows it. */
    fun updateFooter(removeAccounts: Boolean) {
        // Add is shown only when the ADD_ACCOUNT feature is enabled; removeAccounts is passed
        // through as given.
        viewState.populateFooter(removeAccounts, configManager().isEnabled(Feature.ADD_ACCOUNT))
    }

    fun onManageClicked() {
        viewState.openUrl(configManager().endpoints.resolve(Endpoint.WEB, "accounts"))
    }

    fun onAddClicked() {
        viewState.openUrl(configManager().endpoints.resolve(Endpoint.WEB, "accounts/add"))
    }

    fun onAccountSwitchStarted() {
        eventLogger.log("accountSwitchStarted")
    }

    fun onAccountSwitchFinished() {
        eventLogger.log("accountSwitchFinished")
    }

    /** The other account's session replaces this one, and the app starts over in it. */
    fun onAccountSwitched(response: AuthResponse) {
        // Stored before the restart, so the restarted app starts in the new account's session.
        userManager().onAuthenticated(response)
        viewState.restartToDeepLink()
    }

    fun onAccountSwitchFailed(error: Throwable) {
        // The cause is not passed on; every failure shows the same error.
        viewState.showGenericError()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
