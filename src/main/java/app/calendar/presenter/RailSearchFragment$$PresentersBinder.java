/*
 * Moxy presenter binder for RailSearchFragment. getPresenterFields returns a single field
 * descriptor. That descriptor creates a fresh RailSearchPresenter when Moxy asks for one, and bind
 * writes the presenter Moxy hands back into the fragment's railSearchPresenter field.
 */
package app.calendar.presenter;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import runtime.crypto.StringDecoder;

public class RailSearchFragment$$PresentersBinder extends PresenterBinder<RailSearchFragment> {

    @Override
    public List<PresenterField<? super RailSearchFragment>> getPresenterFields() {
        List<PresenterField<? super RailSearchFragment>> presenters = new ArrayList<>(1);
        presenters.add(new RailSearchPresenterField());
        return presenters;
    }

    public class RailSearchPresenterField extends PresenterField<RailSearchFragment> {
        public RailSearchPresenterField() {
            // The first argument is the presenter tag, decoded at runtime. The presenter class
            // passed here matches the class that providePresenter creates.
            super(StringDecoder.decode("Vvl"), null, RailSearchPresenter.class);
        }

        @Override
        public void bind(RailSearchFragment moduleTarget, MvpPresenter presenter) {
            // Direct field assignment, so railSearchPresenter in the fragment cannot be private.
            // The cast expects the instance to be a RailSearchPresenter, as providePresenter
            // makes.
            moduleTarget.railSearchPresenter = (RailSearchPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RailSearchFragment moduleTarget) {
            return new RailSearchPresenter();
        }
    }
}
