/*
 * Moxy binder for RoomListFragment that supplies its two presenter fields. Each field gives
 * PresenterField a tag, null and the presenter class. It creates its presenter with a no-argument
 * constructor and writes the presenter it is handed straight into the matching package-private
 * field of the fragment.
 */
package app.hotel.details.room.presenter;

import moxy.presenter.PresenterField;
import moxy.MvpPresenter;
import moxy.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import app.hotel.checkout.HotelCheckoutRoutingPresenter;

import runtime.crypto.StringDecoder;

public class RoomListFragmentBinder extends PresenterBinder<RoomListFragment> {
    @Override
    public List<PresenterField<? super RoomListFragment>> getPresenterFields() {
        // Capacity 2 matches the two fields; the checkout routing field is listed before the room
        // list field.
        ArrayList<PresenterField<? super RoomListFragment>> fields = new ArrayList<PresenterField<? super RoomListFragment>>(2);
        fields.add(new CheckoutRoutingBinding());
        fields.add(new RoomListPresenterBinding());
        return fields;
    }

    public class CheckoutRoutingBinding extends PresenterField<RoomListFragment> {
        public CheckoutRoutingBinding() {
            super(StringDecoder.decode("Vrl"), null, HotelCheckoutRoutingPresenter.class);
        }

        @Override
        public void bind(RoomListFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter matching the class passed to the constructor.
            target.checkoutRoutingPresenter = (HotelCheckoutRoutingPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RoomListFragment target) {
            return new HotelCheckoutRoutingPresenter();
        }
    }

    public class RoomListPresenterBinding extends PresenterField<RoomListFragment> {
        public RoomListPresenterBinding() {
            super(StringDecoder.decode("VrV"), null, HotelRoomListPresenter.class);
        }

        @Override
        public void bind(RoomListFragment target, MvpPresenter presenter) {
            // Fills the fragment field that showLoadingMore, the retry listener and onRoomSelected
            // call into.
            target.roomListPresenter = (HotelRoomListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RoomListFragment target) {
            return new HotelRoomListPresenter();
        }
    }
}
