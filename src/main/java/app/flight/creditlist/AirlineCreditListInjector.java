/*
 * Supplies the presenter fields for AirlineCreditListActivity. A nested izfbi3 subclass creates an
 * AirlineCreditListPresenter and stores it on the activity, and getPresenterFields lists that
 * field ahead of the fields from BaseDrawerActivityBinder.
 */
package app.flight.creditlist;

import iqdFo0.eJ0ZW0.izfbi3;
import iqdFo0.iAJaW6;
import iqdFo0.z98o43;

import java.util.ArrayList;
import java.util.List;

import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivityBinder;

import util.crypto.StringDecoder;

public class AirlineCreditListInjector extends z98o43<AirlineCreditListActivity> {

    public class AirlineCreditListPresenterField extends izfbi3<AirlineCreditListActivity> {
        public AirlineCreditListPresenterField() {
            super(StringDecoder.decode("VbR"), null, AirlineCreditListPresenter.class);
        }

        /**
         * The cast throws ClassCastException for any presenter that is not an
         * AirlineCreditListPresenter.
         */
        @Override
        public void bind(AirlineCreditListActivity activity, iAJaW6 presenter) {
            activity.airlineCreditListPresenter = (AirlineCreditListPresenter) presenter;
        }

        /**
         * Creates a new presenter on every call.
         */
        @Override
        public iAJaW6<?> providePresenter(AirlineCreditListActivity activity) {
            return new AirlineCreditListPresenter();
        }
    }

    @Override
    public List<izfbi3<? super AirlineCreditListActivity>> getPresenterFields() {
        // The activity's own field is added first, then all fields from a new
        // BaseDrawerActivityBinder, so callers see them in that order.
        List<izfbi3<? super AirlineCreditListActivity>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new AirlineCreditListPresenterField());
        presenterFields.addAll(new BaseDrawerActivityBinder().getPresenterFields());
        return presenterFields;
    }
}
