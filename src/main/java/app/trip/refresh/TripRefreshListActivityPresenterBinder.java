/*
 * Supplies the presenter fields for TripRefreshListActivity. The list starts with a field for its
 * BottomNavigationPresenter, followed by every field that BaseDrawerActivityBinder reports. Each
 * field stores a presenter into the activity through bind. Each field gets a new instance from
 * providePresenter.
 */
package app.trip.refresh;

import iqdFo0.eJ0ZW0.izfbi3;
import iqdFo0.iAJaW6;
import iqdFo0.z98o43;

import java.util.ArrayList;
import java.util.List;

import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivityBinder;
import renteLio.n1spo6.me9bK9.y673T3.BottomNavigationPresenter;

import runtime.strings.StringDecoder;

public class TripRefreshListActivityPresenterBinder extends z98o43<TripRefreshListActivity> {
    @Override
    public List<izfbi3<? super TripRefreshListActivity>> getPresenterFields() {
        // The capacity of 1 is only a starting size, and the list grows when the drawer fields are
        // appended.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new BottomNavigationPresenterField());
        // The activity's own field comes first and the inherited drawer fields follow it.
        arrayList.addAll(new BaseDrawerActivityBinder().getPresenterFields());
        return arrayList;
    }

    public class BottomNavigationPresenterField extends izfbi3<TripRefreshListActivity> {
        public BottomNavigationPresenterField() {
            // The second argument is passed as null and the presenter class is given so the field
            // can be matched to its type.
            super(StringDecoder.decode("PVBs"), null, BottomNavigationPresenter.class);
        }

        @Override
        public void bind(TripRefreshListActivity tripRefreshListActivity, iAJaW6 presenter) {
            // The cast relies on the presenter having come from providePresenter below.
            tripRefreshListActivity.bottomNavigationPresenter = (BottomNavigationPresenter) presenter;
        }

        @Override
        public iAJaW6<?> providePresenter(TripRefreshListActivity tripRefreshListActivity) {
            // Builds a new presenter on each call and ignores the activity argument.
            return new BottomNavigationPresenter();
        }
    }
}
