/*
 * Tells Moxy how to create this activity's presenter and attach it. getPresenterFields lists one
 * field for CarDetailsPresenter and then appends the base navigation activity's fields.
 * providePresenter builds the presenter from the intent extras, and bind stores it in
 * carDetailsPresenter.
 */
package com.dravavo.app.car.details

import com.dravavo.app.activity.`BaseNavigationActivity$$PresentersBinder`

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import org.joda.time.LocalDate

import protection.strings.EncodedStrings

class `CarDetailsActivity$$PresentersBinder` :
		PresenterBinder<CarDetailsActivity>()  {
	inner class PresenterBinding(tag: String, presenterId: String?, presenterClass: Class<out MvpPresenter<*>>) :
			PresenterField<CarDetailsActivity>(tag, presenterId, presenterClass) {
		override fun bind(target: CarDetailsActivity, presenter: MvpPresenter<*>) {
			// If the presenter has any other class, this cast throws a ClassCastException.
			target.carDetailsPresenter = presenter as CarDetailsPresenter
		}

		override fun providePresenter(delegateView: CarDetailsActivity): MvpPresenter<*> {
			// A missing string extra falls back to a fixed default, but the dates have none: a
			// missing date gives null and the cast to LocalDate throws.
			val showError = delegateView.intent.getStringExtra(EncodedStrings.get("24015")) ?: EncodedStrings.get("24016")
			val start = delegateView.intent.getSerializableExtra(EncodedStrings.get("24017")) as LocalDate
			val end = delegateView.intent.getSerializableExtra(EncodedStrings.get("24019")) as LocalDate
			return CarDetailsPresenter(showError, start, end)
		}
	}

	override fun getPresenterFields(): List<PresenterField<in CarDetailsActivity>> {
		// The capacity of 1 is only an initial size; the list grows when the base fields are
		// added.
		val fields = ArrayList<PresenterField<in CarDetailsActivity>>(1)
		fields.add(PresenterBinding(EncodedStrings.get("24172"), null, CarDetailsPresenter::class.java))
		fields.addAll(`BaseNavigationActivity$$PresentersBinder`().presenterFields)
		return fields
	}
}
