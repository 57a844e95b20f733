/*
 * Supplies the presenter fields for BaseWebCutoverActivity. Its BaseBookCutoverPresenter field
 * comes first, followed by all fields from BaseDrawerActivityBinder. bind stores the presenter
 * into the activity's annotated field, and providePresenter leaves construction to the activity's
 * createPresenter.
 */
package renteLio.n1spo6.me9bK9.y673T3;

import iqdFo0.eJ0ZW0.izfbi3;
import iqdFo0.iAJaW6;
import iqdFo0.z98o43;

import java.util.ArrayList;
import java.util.List;

import runtime.strings.StringDecoder;

public class BaseWebCutoverActivityPresenterBinder extends z98o43<BaseWebCutoverActivity> {
    @Override
    public List<izfbi3<? super BaseWebCutoverActivity>> getPresenterFields() {
        // The capacity is only an initial size, and the list grows to hold the drawer fields.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new BaseBookCutoverPresenterField());
        arrayList.addAll(new BaseDrawerActivityBinder().getPresenterFields());
        return arrayList;
    }

    public class BaseBookCutoverPresenterField extends izfbi3<BaseWebCutoverActivity> {
        public BaseBookCutoverPresenterField() {
            // The presenter class is given so this field can be matched to the type it binds, and
            // the second argument is null.
            super(StringDecoder.decode("PPmHO"), null, BaseBookCutoverPresenter.class);
        }

        @Override
        public void bind(BaseWebCutoverActivity baseWebCutoverActivity, iAJaW6 presenter) {
            // The cast holds because providePresenter returns the activity's own
            // BaseBookCutoverPresenter.
            baseWebCutoverActivity.baseBookCutoverPresenter = (BaseBookCutoverPresenter) presenter;
        }

        @Override
        public iAJaW6<?> providePresenter(BaseWebCutoverActivity baseWebCutoverActivity) {
            // Construction is left to the activity, so any subclass override of createPresenter
            // decides the instance.
            return baseWebCutoverActivity.createPresenter();
        }
    }
}
