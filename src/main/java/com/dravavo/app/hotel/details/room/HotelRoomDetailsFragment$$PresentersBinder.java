/*
 * Tells the Moxy presenter machinery which presenter field the room-details fragment has. There is
 * a single entry: it creates a HotelCheckoutRoutingPresenter and assigns it to the fragment's
 * checkoutRoutingPresenter field. Moxy calls providePresenter when it needs a new instance, and
 * bind to hand that instance to the fragment.
 */
package com.dravavo.app.hotel.details.room;

import com.dravavo.app.hotel.details.HotelCheckoutRoutingPresenter;

import runtime.strings.EncodedStrings;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;

import moxy.presenter.PresenterField;

public class HotelRoomDetailsFragment$$PresentersBinder extends PresenterBinder<HotelRoomDetailsFragment> {

    public final class CheckoutRoutingPresenterBinder extends PresenterField<HotelRoomDetailsFragment> {
        public CheckoutRoutingPresenterBinder(String tag, String presenterId, Class presenterClass) {
            super(tag, presenterId, presenterClass);
        }

        @Override
        public final MvpPresenter providePresenter(HotelRoomDetailsFragment hotelRoomDetailsFragment) {
            // Ignores the fragment and builds a presenter that takes no arguments.
            return new HotelCheckoutRoutingPresenter();
        }

        @Override
        public final void bind(HotelRoomDetailsFragment hotelRoomDetailsFragment, MvpPresenter presenter) {
            // The cast relies on the presenter having come from providePresenter above.
            hotelRoomDetailsFragment.checkoutRoutingPresenter = (HotelCheckoutRoutingPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<? super HotelRoomDetailsFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList(1);
        // A decoded tag with a null presenter id; the list is sized for, and holds, this one
        // field.
        arrayList.add(new CheckoutRoutingPresenterBinder(EncodedStrings.decode("25978"), null, HotelCheckoutRoutingPresenter.class));
        return arrayList;
    }
}
