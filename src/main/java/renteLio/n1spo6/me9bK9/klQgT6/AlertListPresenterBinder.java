/*
 * Declares the only presenter field of AlertListFragment: providePresenter builds an
 * AlertListPresenter itself, and bind places it in alertListPresenter.
 */
package renteLio.n1spo6.me9bK9.klQgT6;

import moxy.presenter.PresenterField;
import moxy.MvpPresenter;
import moxy.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import util.crypto.StringDecoder;

public class AlertListPresenterBinder extends PresenterBinder<AlertListFragment>
{
	@Override
	public List<PresenterField<? super AlertListFragment>> getPresenterFields()
	{
		final List<PresenterField<? super AlertListFragment>> presenters = new ArrayList<>(1);
		presenters.add(new AlertListPresenterField());
		return presenters;
	}

	public class AlertListPresenterField extends PresenterField<AlertListFragment>
	{
		public AlertListPresenterField()
		{
			// The tag is the StringDecoder.decode result for an encoded literal, and
			// AlertListPresenter.class is the declared presenter type.
			super(StringDecoder.decode("PP7VW"), null, AlertListPresenter.class);
		}

		@Override
		public void bind(AlertListFragment target, MvpPresenter presenter)
		{
			target.alertListPresenter = (AlertListPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(AlertListFragment target)
		{
			// Ignores the target, so each call yields a new AlertListPresenter.
			return new AlertListPresenter();
		}
	}
}
