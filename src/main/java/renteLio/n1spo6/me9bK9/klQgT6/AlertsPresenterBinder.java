/*
 * Lists the AlertsActivity presenter field followed by those from BaseDrawerActivityBinder: the
 * field's providePresenter creates an AlertsPresenter directly, and bind stores it in
 * alertsPresenter.
 */
package renteLio.n1spo6.me9bK9.klQgT6;

import moxy.presenter.PresenterField;
import moxy.MvpPresenter;
import moxy.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivityBinder;

import util.crypto.StringDecoder;

public class AlertsPresenterBinder extends PresenterBinder<AlertsActivity>
{
	@Override
	public List<PresenterField<? super AlertsActivity>> getPresenterFields()
	{
		final List<PresenterField<? super AlertsActivity>> presenters = new ArrayList<>(1);
		presenters.add(new AlertsPresenterField());
		presenters.addAll(new BaseDrawerActivityBinder().getPresenterFields());
		return presenters;
	}

	public class AlertsPresenterField extends PresenterField<AlertsActivity>
	{
		public AlertsPresenterField()
		{
			super(StringDecoder.decode("PP7YV"), null, AlertsPresenter.class);
		}

		@Override
		public void bind(AlertsActivity target, MvpPresenter presenter)
		{
			// The cast of the raw presenter is unchecked.
			target.alertsPresenter = (AlertsPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(AlertsActivity target)
		{
			// The target is ignored, and a fresh AlertsPresenter comes from its no-argument
			// constructor on each call.
			return new AlertsPresenter();
		}
	}
}
