/*
 * Registers the single presenter field of BaseDrawerActivity with Moxy. The one binding creates a
 * new NavigationDrawerPresenter in providePresenter and stores it in the activity's
 * navigationDrawerPresenter field in bind.
 */
package renteLio.n1spo6.me9bK9.y673T3;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

public class BaseDrawerActivityBinder extends PresenterBinder<BaseDrawerActivity> {

    @Override
    public List<PresenterField<? super BaseDrawerActivity>> getPresenterFields() {
        // A capacity of 1 matches the single binding added.
        ArrayList<PresenterField<? super BaseDrawerActivity>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new NavigationPresenterBinding());
        return presenterFields;
    }

    public class NavigationPresenterBinding extends PresenterField<BaseDrawerActivity> {

        public NavigationPresenterBinding() {
            super(StringDecoder.decode("PPmYn"), null, NavigationDrawerPresenter.class);
        }

        @Override
        public void bind(BaseDrawerActivity target, MvpPresenter presenter) {
            target.navigationDrawerPresenter = (NavigationDrawerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BaseDrawerActivity target) {
            return new NavigationDrawerPresenter();
        }
    }
}
