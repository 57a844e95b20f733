/*
 * Tells Moxy how to fill the presenter slot of CarSearchOptionsActivity: the descriptor gets the
 * presenter from provideCarSearchOptionsPresenter, and bind stores it in the activity field named
 * presenter.
 */
package app.car.presenters;

import moxy.presenter.PresenterField;
import moxy.MvpPresenter;
import moxy.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivityBinder;

import util.crypto.StringDecoder;

public class CarSearchOptionsPresenterBinder extends PresenterBinder<CarSearchOptionsActivity>
{
	@Override
	public List<PresenterField<? super CarSearchOptionsActivity>> getPresenterFields()
	{
		final List<PresenterField<? super CarSearchOptionsActivity>> presenters = new ArrayList<>(1);
		presenters.add(new CarSearchOptionsPresenterField());
		// Adds the fields from a new BaseDrawerActivityBinder after this activity's own, so the
		// list ends up with one entry plus whatever that binder returns.
		presenters.addAll(new BaseDrawerActivityBinder().getPresenterFields());
		return presenters;
	}

	public class CarSearchOptionsPresenterField extends PresenterField<CarSearchOptionsActivity>
	{
		public CarSearchOptionsPresenterField()
		{
			super(StringDecoder.decode("PYBPo"), null, CarSearchOptionsPresenter.class);
		}

		@Override
		public void bind(CarSearchOptionsActivity target, MvpPresenter presenter)
		{
			// The cast of the raw presenter is unchecked.
			target.presenter = (CarSearchOptionsPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(CarSearchOptionsActivity target)
		{
			return target.provideCarSearchOptionsPresenter();
		}
	}
}
