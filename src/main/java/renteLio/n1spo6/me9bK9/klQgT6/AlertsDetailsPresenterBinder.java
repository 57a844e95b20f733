/*
 * Describes the presenter slot of AlertsDetailsActivity to Moxy: the descriptor asks the
 * activity's provideAlertsDetailsPresenter for the instance, and bind writes it into
 * alertsDetailsPresenter.
 */
package renteLio.n1spo6.me9bK9.klQgT6;

import moxy.presenter.PresenterField;
import moxy.MvpPresenter;
import moxy.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivityBinder;

import util.crypto.StringDecoder;

public class AlertsDetailsPresenterBinder extends PresenterBinder<AlertsDetailsActivity>
{
	@Override
	public List<PresenterField<? super AlertsDetailsActivity>> getPresenterFields()
	{
		final List<PresenterField<? super AlertsDetailsActivity>> presenters = new ArrayList<>(1);
		presenters.add(new AlertsDetailsPresenterField());
		// Appends the fields of BaseDrawerActivityBinder after this activity's own, so the list
		// holds one entry plus that binder's; the initial capacity of 1 just grows.
		presenters.addAll(new BaseDrawerActivityBinder().getPresenterFields());
		return presenters;
	}

	public class AlertsDetailsPresenterField extends PresenterField<AlertsDetailsActivity>
	{
		public AlertsDetailsPresenterField()
		{
			super(StringDecoder.decode("PP7Pw"), null, AlertsDetailsPresenter.class);
		}

		@Override
		public void bind(AlertsDetailsActivity target, MvpPresenter presenter)
		{
			// The cast is unchecked, so another presenter type throws ClassCastException.
			target.alertsDetailsPresenter = (AlertsDetailsPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(AlertsDetailsActivity target)
		{
			return target.provideAlertsDetailsPresenter();
		}
	}
}
