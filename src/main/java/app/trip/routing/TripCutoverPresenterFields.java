/*
 * Collects the Moxy presenter fields for TripCutoverActivity. The first is a CutoverPresenter that
 * the activity creates and that is stored in its cutoverPresenter field. After it come all fields
 * reported by BaseDrawerActivityBinder, so the drawer binder's presenters are bound to this
 * activity too.
 */
package app.trip.routing;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import app.checkout.cutback.CutoverPresenter;
import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivityBinder;

import crypto.strings.StringDecoder;

public class TripCutoverPresenterFields extends PresenterBinder<TripCutoverActivity> {

    @Override
    public List<PresenterField<? super TripCutoverActivity>> getPresenterFields() {
        List<PresenterField<? super TripCutoverActivity>> presenterBindings = new ArrayList<>(1);
        presenterBindings.add(new CutoverPresenterField());
        // The list grows past its initial capacity of 1 as the drawer fields are appended after
        // the cutover field.
        presenterBindings.addAll(new BaseDrawerActivityBinder().getPresenterFields());
        return presenterBindings;
    }

    public class CutoverPresenterField extends PresenterField<TripCutoverActivity> {

        public CutoverPresenterField() {
            // The tag comes first and the presenter class last; the null presenter id leaves
            // Moxy's default in place.
            super(StringDecoder.decode("PVMVA"), null, CutoverPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(TripCutoverActivity tripCutoverActivity) {
            return tripCutoverActivity.createPresenter();
        }

        @Override
        public void bind(TripCutoverActivity tripCutoverActivity, MvpPresenter mvpPresenter) {
            // The cast expects a CutoverPresenter and throws ClassCastException for any other
            // type.
            tripCutoverActivity.cutoverPresenter = (CutoverPresenter)mvpPresenter;
        }
    }
}
