/*
 * Collects the Moxy presenter fields for HotelConversationActivity. The first is the conversation
 * presenter, produced by the activity's createPresenter and then stored in its presenter field.
 * After it come every field from BaseDrawerActivityBinder, so the drawer presenters are bound to
 * the same activity. Moxy uses providePresenter to get each instance and bind to assign it.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.fjsfi9;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivityBinder;

import crypto.strings.StringDecoder;

public class HotelConversationPresenterFields extends PresenterBinder<HotelConversationActivity> {

    @Override
    public List<PresenterField<? super HotelConversationActivity>> getPresenterFields() {
        List<PresenterField<? super HotelConversationActivity>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new HotelConversationPresenterField());
        // The drawer fields come after the conversation field, and the list grows beyond its
        // initial capacity of 1.
        presenterBindings.addAll(new BaseDrawerActivityBinder().getPresenterFields());
        return presenterBindings;
    }

    public class HotelConversationPresenterField extends PresenterField<HotelConversationActivity> {

        public HotelConversationPresenterField() {
            // The field is registered under its tag and the HotelConversationPresenter class, with
            // no presenter id.
            super(StringDecoder.decode("PVXPf"), null, HotelConversationPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(HotelConversationActivity hotelConversationActivity) {
            return hotelConversationActivity.createPresenter();
        }

        @Override
        public void bind(HotelConversationActivity hotelConversationActivity, MvpPresenter mvpPresenter) {
            // A presenter of another type would fail this cast with ClassCastException.
            hotelConversationActivity.presenter = (HotelConversationPresenter)mvpPresenter;
        }
    }
}
