/*
 * Tells Moxy which presenter the form fragment holds. getPresenterFields returns one
 * PresenterBinding, whose providePresenter creates the presenter and whose bind stores it in the
 * fragment's lateinit field.
 */
package com.dravavo.app.flight.search

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import encoded.strings.EncodedStrings

class `FlightSearchFormFragment$$PresentersBinder` :
   PresenterBinder<FlightSearchFormFragment>() {
   override fun getPresenterFields(): List<PresenterField<in FlightSearchFormFragment>> {
      val presenterFields: MutableList<PresenterField<in FlightSearchFormFragment>> =
         ArrayList(1)
      presenterFields.add(
         PresenterBinding(
            EncodedStrings.decode("24406"), null, FlightSearchFormPresenter::class.java
         )
      )
      return presenterFields
   }

   inner class PresenterBinding(
      tag: String,
      viewTag: String?,
      presenterType: Class<*>
   ) : PresenterField<FlightSearchFormFragment>(tag, viewTag, presenterType) {
      override fun bind(target: FlightSearchFormFragment, presenter: MvpPresenter<*>) {
         // A presenter of any other class throws ClassCastException here.
         target.presenter = presenter as FlightSearchFormPresenter
      }

      override fun providePresenter(delegated: FlightSearchFormFragment): MvpPresenter<*> {
         // Each call creates a new presenter with default state.
         return FlightSearchFormPresenter()
      }
   }
}
