/*
 * Describes to Moxy the single presenter slot of BannedLocationsActivity: the field descriptor
 * gets the presenter from the activity's provideBannedLocationsPresenter, and bind writes it into
 * bannedLocationsPresenter.
 */
package app.banned.presenters;

import moxy.presenter.PresenterField;
import moxy.MvpPresenter;
import moxy.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivityBinder;

import util.crypto.StringDecoder;

public class BannedLocationsPresenterBinder extends PresenterBinder<BannedLocationsActivity>
{
	@Override
	public List<PresenterField<? super BannedLocationsActivity>> getPresenterFields()
	{
		final List<PresenterField<? super BannedLocationsActivity>> presenters = new ArrayList<>(1);
		presenters.add(new BannedLocationsPresenterField());
		// Appends the fields that a new BaseDrawerActivityBinder reports, so the returned list
		// holds this activity's field first and then those; the initial capacity of 1 simply grows
		// to fit them.
		presenters.addAll(new BaseDrawerActivityBinder().getPresenterFields());
		return presenters;
	}

	public class BannedLocationsPresenterField extends PresenterField<BannedLocationsActivity>
	{
		public BannedLocationsPresenterField()
		{
			super(StringDecoder.decode("PPhV"), null, BannedLocationsPresenter.class);
		}

		@Override
		public void bind(BannedLocationsActivity target, MvpPresenter presenter)
		{
			target.bannedLocationsPresenter = (BannedLocationsPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(BannedLocationsActivity target)
		{
			return target.provideBannedLocationsPresenter();
		}
	}
}
