/*
 * Declares two Moxy presenter fields for TripRoutingActivity in a fixed order. The first is the
 * routing presenter, which the activity creates. The second is a BermudaPunchoutPresenter, which
 * the binder builds without any input from the activity. Each field's bind casts the presenter it
 * receives and stores it in the matching activity field.
 */
package app.trip.routing;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import app.bermuda.presenters.BermudaPunchoutPresenter;

import crypto.strings.StringDecoder;

public class TripRoutingPresenterFields extends PresenterBinder<TripRoutingActivity> {

    @Override
    public List<PresenterField<? super TripRoutingActivity>> getPresenterFields() {
        // Capacity 2 matches the two fields added below.
        List<PresenterField<? super TripRoutingActivity>> presenterBindings = new ArrayList<>(2);
        presenterBindings.add(new TripRoutingPresenterField());
        presenterBindings.add(new BermudaPunchoutField());
        return presenterBindings;
    }

    public class TripRoutingPresenterField extends PresenterField<TripRoutingActivity> {

        public TripRoutingPresenterField() {
            super(StringDecoder.decode("PVMB"), null, TripRoutingPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(TripRoutingActivity tripRoutingActivity) {
            // The activity's createPresenter supplies the instance, so any setup the routing
            // presenter needs happens there.
            return tripRoutingActivity.createPresenter();
        }

        @Override
        public void bind(TripRoutingActivity tripRoutingActivity, MvpPresenter mvpPresenter) {
            tripRoutingActivity.tripRoutingPresenter = (TripRoutingPresenter)mvpPresenter;
        }
    }

    public class BermudaPunchoutField extends PresenterField<TripRoutingActivity> {

        public BermudaPunchoutField() {
            super(StringDecoder.decode("PVMd"), null, BermudaPunchoutPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(TripRoutingActivity tripRoutingActivity) {
            // The activity argument is ignored, and each call returns a fresh presenter from the
            // no-argument constructor.
            return new BermudaPunchoutPresenter();
        }

        @Override
        public void bind(TripRoutingActivity tripRoutingActivity, MvpPresenter mvpPresenter) {
            // The presenter is stored in bermudaPunchoutPresenter; any other type here throws
            // ClassCastException at the cast.
            tripRoutingActivity.bermudaPunchoutPresenter = (BermudaPunchoutPresenter)mvpPresenter;
        }
    }
}
