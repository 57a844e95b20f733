/*
 * Makes every screen's trackPageView report the page type's enum name through analytics before the
 * screen's own page view. It also exposes the analytics manager and the observer registry through
 * plain accessor methods.
 */
package com.travel.app.base

import com.travel.app.activity.BaseActivity2
import unnamed.AnalyticsManager
import unnamed.ObserverRegistry
import unnamed.PageTracking

/**
 * Base of the com.travel.app Compose screens: on BaseActivity2, with the screen's page type
 * reported and its own page view tracked when it resumes, its analytics and where its view models
 * observe its lifecycle.
 */
abstract class BaseActivity : BaseActivity2() {

    abstract fun getPageType(): PageTracking.PageType

    /** The screen's own page view; none unless a screen says. */
    open fun trackScreenView() {
    }

    fun analyticsTracker(): AnalyticsManager = analytics

    fun viewModelObserver(): ObserverRegistry = observerRegistry()

    override fun trackPageView() {
        // The page type is sent first, so a subclass's trackScreenView always runs after it.
        analytics.trackScreen(getPageType().name)
        trackScreenView()
    }
}
