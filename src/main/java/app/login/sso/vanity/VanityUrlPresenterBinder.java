/*
 * Lists the presenter fields for SSOVanityUrlActivity: its own SSOVanityUrlPresenter field first,
 * then those from BaseSsoBinder. Unlike the identification binder, providePresenter builds
 * nothing; it asks the activity for the instance, and bind stores it in the activity's presenter
 * field.
 */
package app.login.sso.vanity;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import app.mobile.ui.login.sso.BaseSsoBinder;

import protection.crypto.StringDecoder;

public class VanityUrlPresenterBinder extends PresenterBinder<SSOVanityUrlActivity> {

    @Override
    public List<PresenterField<? super SSOVanityUrlActivity>> getPresenterFields() {
        List<PresenterField<? super SSOVanityUrlActivity>> mPresenterFieldList = new ArrayList<>(1);
        mPresenterFieldList.add(new VanityUrlPresenterField());
        mPresenterFieldList.addAll(new BaseSsoBinder().getPresenterFields());
        return mPresenterFieldList;
    }

    public class VanityUrlPresenterField extends PresenterField<SSOVanityUrlActivity> {

        public VanityUrlPresenterField() {
            super(StringDecoder.decode("PPoV0"), null, SSOVanityUrlPresenter.class);
        }

        @Override
        public void bind(SSOVanityUrlActivity delegate, MvpPresenter presenter) {
            // The cast requires the presenter provided for this field to be an
            // SSOVanityUrlPresenter.
            delegate.presenter = (SSOVanityUrlPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SSOVanityUrlActivity delegate) {
            return delegate.pa();
        }
    }
}
