/*
 * Tells the Moxy presenter framework which presenter fields HotelDetailsActivity has and how to
 * fill them. getPresenterFields returns this screen's single field first and then every field the
 * base drawer activity declares. That field creates a HotelDetailsPresenter on request and assigns
 * the presenter it is given into the activity's presenter field.
 */
package app.hotel.checkout;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivityBinder;

import protection.strings.StringDecoder;

public class HotelDetailsPresenterBinder extends PresenterBinder<HotelDetailsActivity> {

	@Override
	public List<PresenterField<? super HotelDetailsActivity>> getPresenterFields() {
		// this screen's presenter, followed by those of the base activity
		final List<PresenterField<? super HotelDetailsActivity>> presenters = new ArrayList<>(1);
		presenters.add(new HotelDetailsPresenterField());

		presenters.addAll(new BaseDrawerActivityBinder().getPresenterFields());

		return presenters;
	}

	public class HotelDetailsPresenterField extends PresenterField<HotelDetailsActivity> {

		public HotelDetailsPresenterField() {
			super(StringDecoder.decode("V0V"), null, HotelDetailsPresenter.class);
		}

		@Override
		public MvpPresenter<?> providePresenter(final HotelDetailsActivity target) {
			// A fresh instance each time Moxy asks; nothing is read from the activity to build it.
			return new HotelDetailsPresenter();
		}

		@Override
		public void bind(final HotelDetailsActivity target, final MvpPresenter presenter) {
			target.presenter = (HotelDetailsPresenter) presenter;
		}
	}
}
