/*
 * Registers one presenter field for CarLoadingActivity: providePresenter asks the activity for its
 * presenter through provideCarLoadingPresenter, and bind assigns it to carLoadingPresenter.
 */
package app.car.presenters;

import moxy.presenter.PresenterField;
import moxy.MvpPresenter;
import moxy.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import util.crypto.StringDecoder;

public class CarLoadingPresenterBinder extends PresenterBinder<CarLoadingActivity>
{
	@Override
	public List<PresenterField<? super CarLoadingActivity>> getPresenterFields()
	{
		// Holds exactly one descriptor, because no BaseDrawerActivityBinder fields are added here.
		final List<PresenterField<? super CarLoadingActivity>> presenters = new ArrayList<>(1);
		presenters.add(new CarLoadingPresenterField());
		return presenters;
	}

	public class CarLoadingPresenterField extends PresenterField<CarLoadingActivity>
	{
		public CarLoadingPresenterField()
		{
			super(StringDecoder.decode("PYBAR"), null, CarLoadingPresenter.class);
		}

		@Override
		public void bind(CarLoadingActivity target, MvpPresenter presenter)
		{
			// Casts the raw presenter, so a mismatched type fails with ClassCastException.
			target.carLoadingPresenter = (CarLoadingPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(CarLoadingActivity target)
		{
			return target.provideCarLoadingPresenter();
		}
	}
}
