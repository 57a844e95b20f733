/*
 * Tells the presenter library which presenters CarResultsActivity holds. For each field it gives a
 * name and a type, creates a new instance, and assigns that instance to the activity's lateinit
 * property. The base activity binder's fields are added after this class's two, so the base
 * class's presenters are bound as well.
 */
package com.dravavo.app.car.results

import com.dravavo.app.activity.`BaseNavigationActivity$$PresentersBinder`
import com.dravavo.app.advisory.AdvisoryBannerPresenter
import guard.strings.EncodedStrings
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CarResultsActivity$$PresentersBinder` : PresenterBinder<CarResultsActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CarResultsActivity>> =
            mutableListOf<PresenterField<in CarResultsActivity>>(
                    ResultsPresenterBinder(
                            name = EncodedStrings.decode("26000"),
                            layoutId = null,
                            type = CarResultsPresenter::class.java
                    ),
                    AdvisoryPresenterBinder(
                            name = EncodedStrings.decode("26001"),
                            layoutId = null,
                            type = AdvisoryBannerPresenter::class.java
                    )
            ).apply {
                addAll(`BaseNavigationActivity$$PresentersBinder`().presenterFields)
            }

    inner class ResultsPresenterBinder(name: String, layoutId: String?, type: Class<out MvpPresenter<*>>) :
            PresenterField<CarResultsActivity>(name, layoutId, type) {
        override fun bind(target: CarResultsActivity, presenter: MvpPresenter<*>) {
            target.resultsPresenter = presenter as CarResultsPresenter
        }

        /**
         * Each call builds a new results presenter with no arguments.
         */
        override fun providePresenter(target: CarResultsActivity): MvpPresenter<*> = CarResultsPresenter()
    }

    inner class AdvisoryPresenterBinder(name: String, layoutId: String?, type: Class<out MvpPresenter<*>>) :
            PresenterField<CarResultsActivity>(name, layoutId, type) {
        override fun bind(target: CarResultsActivity, presenter: MvpPresenter<*>) {
            target.advisoryBannerPresenter = presenter as AdvisoryBannerPresenter
        }

        /**
         * Reads target.intent, so the activity's intent must be available when presenters are
         * provided. It passes the int extra, or -1 if that extra is absent, along with a fixed
         * string and true.
         */
        override fun providePresenter(target: CarResultsActivity): MvpPresenter<*> {
            return AdvisoryBannerPresenter(
                    target.intent.getIntExtra(EncodedStrings.decode("25900"), -1),
                    EncodedStrings.decode("25901"),
                    true
            )
        }
    }
}
