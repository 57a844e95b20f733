/*
 * Tells Moxy which presenters the list activity holds: one bottom-navigation field, whose
 * presenter is created fresh and stored in the activity's bottomNavigationPresenter, followed by
 * every field that the base navigation activity's binder reports.
 */
package com.dravavo.app.triprefresh.list

import com.dravavo.app.activity.`BaseNavigationActivity$$PresentersBinder`
import com.dravavo.app.activity.BottomNavigationPresenter
import encoded.strings.EncodedStrings
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TripRefreshListActivity$$PresentersBinder` : PresenterBinder<TripRefreshListActivity>() {
	
	override fun getPresenterFields(): List<PresenterField<in TripRefreshListActivity>> {
		val list = ArrayList<PresenterField<in TripRefreshListActivity>>(1)
		list.add(BottomNavigationPresenterBinding(EncodedStrings.decode("43174"), null, BottomNavigationPresenter::class.java))
		// The activity's own field comes first, and the list grows past its initial capacity of
		// one as the base fields are added.
		list.addAll(`BaseNavigationActivity$$PresentersBinder`().presenterFields)
		return list
	}
	
	inner class BottomNavigationPresenterBinding(str: String, str2: String?, cls: Class<out MvpPresenter<*>>) : PresenterField<TripRefreshListActivity>(str, str2, cls) {
		override fun providePresenter(delegated: TripRefreshListActivity): MvpPresenter<*> {
			return BottomNavigationPresenter()
		}
		
		override fun bind(container: TripRefreshListActivity, presenter: MvpPresenter<*>) {
			// A presenter of any other type makes this cast throw.
			container.bottomNavigationPresenter = presenter as BottomNavigationPresenter
		}
	}
}
