/*
 * Tells the MVP library which presenters HotelResultsActivity needs: one field for the results
 * presenter and one for the advisory banner, followed by all the fields from the base drawer
 * activity. Each field's providePresenter calls the activity's factory method, and bind writes the
 * presenter into the activity's package-private field, so this binder has to stay in the
 * activity's package.
 */
package renteLio.n1spo6.me9bK9.rHq1v2.d4IXH3;

import mvp.MvpPresenter;
import mvp.PresenterBinder;
import mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import renteLio.n1spo6.me9bK9.mr9lv1.AdvisoryBannerPresenter;
import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivityBinder;

import lib.crypto.StringDecoder;

public class HotelResultsPresenterBinder extends PresenterBinder<HotelResultsActivity> {

    @Override
    public List<PresenterField<? super HotelResultsActivity>> getPresenterFields() {
        // The initial capacity of 2 covers only the fields of this class; addAll grows the list
        // for the base activity's fields.
        ArrayList<PresenterField<? super HotelResultsActivity>> presenterFields = new ArrayList<>(2);
        presenterFields.add(new HotelResultsPresenterField());
        presenterFields.add(new AdvisoryBannerPresenterField());
        presenterFields.addAll(new BaseDrawerActivityBinder().getPresenterFields());
        return presenterFields;
    }

    public class HotelResultsPresenterField extends PresenterField<HotelResultsActivity> {
        public HotelResultsPresenterField() {
            super(StringDecoder.decode("VzM"), null, HotelResultsPresenter.class);
        }

        @Override
        public void bind(HotelResultsActivity target, MvpPresenter presenter) {
            // The cast relies on the library passing the presenter made by providePresenter for
            // this field.
            target.hotelResultsPresenter = (HotelResultsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(HotelResultsActivity delegate) {
            return delegate.createHotelResultsPresenter();
        }
    }

    public class AdvisoryBannerPresenterField extends PresenterField<HotelResultsActivity> {
        public AdvisoryBannerPresenterField() {
            super(StringDecoder.decode("VzVz"), null, AdvisoryBannerPresenter.class);
        }

        @Override
        public void bind(HotelResultsActivity target, MvpPresenter presenter) {
            target.advisoryBannerPresenter = (AdvisoryBannerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(HotelResultsActivity delegate) {
            return delegate.createAdvisoryBannerPresenter();
        }
    }
}
