/*
 * Tells Moxy which presenters to create and inject into SSOIdentificationActivity: its own
 * SSOIdentificationPresenter field first, then the fields from BaseSsoBinder. The field creates a
 * fresh presenter on each provide call and binds it by assigning the activity's
 * ssoIdentificationPresenter.
 */
package app.login.sso.vanity;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import app.mobile.ui.login.sso.BaseSsoBinder;

import protection.crypto.StringDecoder;

public class IdentificationPresenterBinder extends PresenterBinder<SSOIdentificationActivity> {


    @Override
    public List<PresenterField<? super SSOIdentificationActivity>> getPresenterFields() {
        // The capacity of 1 is only a hint; the list grows when the base fields are appended.
        List<PresenterField<? super SSOIdentificationActivity>> result = new ArrayList<>(1);
        result.add(new IdentificationPresenterField());
        result.addAll(new BaseSsoBinder().getPresenterFields());
        return result;
    }

    public class IdentificationPresenterField extends PresenterField<SSOIdentificationActivity> {

        public IdentificationPresenterField() {
            super(StringDecoder.decode("PPoVD"), null, SSOIdentificationPresenter.class);
        }

        @Override
        public void bind(SSOIdentificationActivity delegate, MvpPresenter presenter) {
            // The cast holds because providePresenter below always creates an
            // SSOIdentificationPresenter.
            delegate.ssoIdentificationPresenter = (SSOIdentificationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SSOIdentificationActivity delegate) {
            return new SSOIdentificationPresenter();
        }

    }
}
