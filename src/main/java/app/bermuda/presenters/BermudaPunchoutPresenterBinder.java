/*
 * Lists one presenter field for BermudaPunchoutActivity: Moxy calls providePresenter, which defers
 * to the activity's own factory method, and then bind stores the result in
 * bermudaPunchoutPresenter.
 */
package app.bermuda.presenters;

import moxy.presenter.PresenterField;
import moxy.MvpPresenter;
import moxy.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import util.crypto.StringDecoder;

public class BermudaPunchoutPresenterBinder extends PresenterBinder<BermudaPunchoutActivity>
{
	@Override
	public List<PresenterField<? super BermudaPunchoutActivity>> getPresenterFields()
	{
		final List<PresenterField<? super BermudaPunchoutActivity>> presenters = new ArrayList<>(1);
		presenters.add(new BermudaPunchoutPresenterField());
		return presenters;
	}
	public class BermudaPunchoutPresenterField extends PresenterField<BermudaPunchoutActivity>
	{
		public BermudaPunchoutPresenterField()
		{
			// The tag is whatever StringDecoder.decode returns for the encoded literal, and the
			// presenter class is BermudaPunchoutPresenter.
			super(StringDecoder.decode("VAR"), null, BermudaPunchoutPresenter.class);
		}
		@Override
		public void bind(BermudaPunchoutActivity target, MvpPresenter presenter)
		{
			// The cast is unchecked, so a presenter of any other type throws ClassCastException.
			target.bermudaPunchoutPresenter = (BermudaPunchoutPresenter)presenter;
		}
		@Override
		public MvpPresenter<?> providePresenter(BermudaPunchoutActivity target)
		{
			return target.provideBermudaPunchoutPresenter();
		}
	}
}
