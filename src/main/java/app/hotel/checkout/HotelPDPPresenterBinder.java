/*
 * Registers HotelPDPActivity's presenter fields with Moxy: one field for a CutoverPresenter,
 * followed by every field the base drawer activity declares. The presenter is built by the
 * activity's own createCutoverPresenter, and bind writes whichever presenter Moxy supplies into
 * the activity's cutoverPresenter field.
 */
package app.hotel.checkout;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import app.checkout.cutback.CutoverPresenter;
import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivityBinder;

import protection.strings.StringDecoder;

public class HotelPDPPresenterBinder extends PresenterBinder<HotelPDPActivity> {

	@Override
	public List<PresenterField<? super HotelPDPActivity>> getPresenterFields() {
		// this screen's presenter, followed by those of the base activity
		final List<PresenterField<? super HotelPDPActivity>> presenters = new ArrayList<>(1);
		presenters.add(new CutoverPresenterField());

		presenters.addAll(new BaseDrawerActivityBinder().getPresenterFields());

		return presenters;
	}

	public class CutoverPresenterField extends PresenterField<HotelPDPActivity> {

		public CutoverPresenterField() {
			super(StringDecoder.decode("V0A"), null, CutoverPresenter.class);
		}

		@Override
		public MvpPresenter<?> providePresenter(final HotelPDPActivity target) {
			return target.createCutoverPresenter();
		}

		@Override
		public void bind(final HotelPDPActivity target, final MvpPresenter presenter) {
			// Expects a CutoverPresenter, matching the class given to the constructor; any other
			// type fails the cast.
			target.cutoverPresenter = (CutoverPresenter) presenter;
		}
	}
}
