/*
 * Binds the presenter of CarSearchFragment: the single descriptor creates a CarSearchPresenter
 * directly, and bind stores it in searchPresenter.
 */
package app.car.presenters;

import moxy.presenter.PresenterField;
import moxy.MvpPresenter;
import moxy.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import util.crypto.StringDecoder;

public class CarSearchPresenterBinder extends PresenterBinder<CarSearchFragment>
{
	@Override
	public List<PresenterField<? super CarSearchFragment>> getPresenterFields()
	{
		final List<PresenterField<? super CarSearchFragment>> presenters = new ArrayList<>(1);
		presenters.add(new CarSearchPresenterField());
		return presenters;
	}

	public class CarSearchPresenterField extends PresenterField<CarSearchFragment>
	{
		public CarSearchPresenterField()
		{
			// The tag is the StringDecoder.decode result for the encoded literal.
			super(StringDecoder.decode("PYBYk"), null, CarSearchPresenter.class);
		}

		@Override
		public void bind(CarSearchFragment target, MvpPresenter presenter)
		{
			target.searchPresenter = (CarSearchPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(CarSearchFragment target)
		{
			// The fragment is not consulted; a fresh CarSearchPresenter is built with its
			// no-argument constructor each time Moxy asks for one.
			return new CarSearchPresenter();
		}
	}
}
