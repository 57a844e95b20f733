/*
 * Supplies the presenter fields for HomeActivity. A field that binds a BottomNavigationPresenter
 * comes first, then every field from BaseDrawerActivityBinder. bind writes the presenter into the
 * activity's field. providePresenter builds a new instance without reading the activity.
 */
package renteLio.n1spo6.me9bK9.wLk2C5;

import iqdFo0.eJ0ZW0.izfbi3;
import iqdFo0.iAJaW6;
import iqdFo0.z98o43;

import java.util.ArrayList;
import java.util.List;

import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivityBinder;
import renteLio.n1spo6.me9bK9.y673T3.BottomNavigationPresenter;

import runtime.strings.StringDecoder;

public class HomeActivityPresenterBinder extends z98o43<HomeActivity> {
    @Override
    public List<izfbi3<? super HomeActivity>> getPresenterFields() {
        // The initial capacity is a hint only, and appending the drawer fields enlarges the list.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new BottomNavigationPresenterField());
        // A new drawer binder is created on each call, so these fields are not shared between
        // calls.
        arrayList.addAll(new BaseDrawerActivityBinder().getPresenterFields());
        return arrayList;
    }

    public class BottomNavigationPresenterField extends izfbi3<HomeActivity> {
        public BottomNavigationPresenterField() {
            super(StringDecoder.decode("VNPd"), null, BottomNavigationPresenter.class);
        }

        @Override
        public void bind(HomeActivity homeActivity, iAJaW6 presenter) {
            // The cast assumes the presenter was produced by providePresenter for this same field.
            homeActivity.bottomNavigationPresenter = (BottomNavigationPresenter) presenter;
        }

        @Override
        public iAJaW6<?> providePresenter(HomeActivity homeActivity) {
            return new BottomNavigationPresenter();
        }
    }
}
