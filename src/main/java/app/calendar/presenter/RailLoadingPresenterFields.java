/*
 * Binds one presenter into RailLoadingActivity for Moxy. The presenter comes from the activity's
 * own providePresenter and is then written back into the activity's presenter field.
 */
package app.calendar.presenter;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import crypto.strings.StringDecoder;

public class RailLoadingPresenterFields extends PresenterBinder<RailLoadingActivity> {

    @Override
    public List<PresenterField<? super RailLoadingActivity>> getPresenterFields() {
        List<PresenterField<? super RailLoadingActivity>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new RailLoadingPresenterField());
        return presenterBindings;
    }

    public class RailLoadingPresenterField extends PresenterField<RailLoadingActivity> {

        public RailLoadingPresenterField() {
            // The first argument is the field tag and the last names the presenter class; the null
            // middle argument leaves the presenter id unset.
            super(StringDecoder.decode("VvQ"), null, RailLoadingPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(RailLoadingActivity railLoadingActivity) {
            return railLoadingActivity.providePresenter();
        }

        @Override
        public void bind(RailLoadingActivity railLoadingActivity, MvpPresenter mvpPresenter) {
            // If a presenter of any other type arrives here, this cast throws ClassCastException.
            railLoadingActivity.presenter = (RailLoadingPresenter)mvpPresenter;
        }
    }
}
