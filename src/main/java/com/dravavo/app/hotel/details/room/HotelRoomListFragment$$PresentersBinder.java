/*
 * Supplies the presenter framework with the two presenters that HotelRoomListFragment needs.
 * getPresenterFields returns one field binder per presenter, and each binder can create a fresh
 * presenter and later assign it to the matching fragment field. Checkout routing is listed first
 * and room list second. Each binder is built with an encoded tag string, a null second argument
 * and the presenter class.
 */
package com.dravavo.app.hotel.details.room;

import com.dravavo.app.hotel.details.HotelCheckoutRoutingPresenter;

import strings.encoded.EncodedStrings;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;

import presenter.binding.PresenterField;

public class HotelRoomListFragment$$PresentersBinder extends PresenterBinder<HotelRoomListFragment> {
    @Override
    public List<PresenterField<? super HotelRoomListFragment>> getPresenterFields() {
        // Capacity 2 matches the two binders added below, and a new list is built on every call.
        ArrayList<PresenterField<? super HotelRoomListFragment>> presenters = new ArrayList<>(2);
        presenters.add(new CheckoutRoutingPresenterBinder(EncodedStrings.get("26207"), null, HotelCheckoutRoutingPresenter.class));
        presenters.add(new RoomListPresenterBinder(EncodedStrings.get("26208"), null, HotelRoomListPresenter.class));
        return presenters;
    }

    public final class CheckoutRoutingPresenterBinder extends PresenterField<HotelRoomListFragment> {
		@Override
        public final void bind(HotelRoomListFragment target, MvpPresenter presenter) {
            target.checkoutRoutingPresenter = (HotelCheckoutRoutingPresenter) presenter;
        }

		@Override
        public final HotelCheckoutRoutingPresenter providePresenter(HotelRoomListFragment target) {
            return new HotelCheckoutRoutingPresenter();
        }

		public CheckoutRoutingPresenterBinder(String str, String str2, Class cls) {
			super(str, str2, cls);
		}
	}

    public final class RoomListPresenterBinder extends PresenterField<HotelRoomListFragment> {
		@Override
        public final void bind(HotelRoomListFragment target, MvpPresenter presenter) {
            target.roomListPresenter = (HotelRoomListPresenter) presenter;
        }

		@Override
        public final HotelRoomListPresenter providePresenter(HotelRoomListFragment target) {
            return new HotelRoomListPresenter();
        }

		public RoomListPresenterBinder(String str, String str2, Class cls) {
			super(str, str2, cls);
		}
	}
}
