/*
 * Supplies the presenter fields for CancelConfirmationActivity. Its CancelConfirmationPresenter
 * field comes first, followed by the drawer fields from BaseDrawerActivityBinder. bind writes the
 * presenter into the activity, and providePresenter asks the activity to build it, so the activity
 * controls construction.
 */
package renteLio.n1spo6.me9bK9.y673T3;

import iqdFo0.eJ0ZW0.izfbi3;
import iqdFo0.iAJaW6;
import iqdFo0.z98o43;

import java.util.ArrayList;
import java.util.List;

import runtime.strings.StringDecoder;

public class CancelConfirmationActivityPresenterBinder extends z98o43<CancelConfirmationActivity> {
    @Override
    public List<izfbi3<? super CancelConfirmationActivity>> getPresenterFields() {
        // Starting with capacity 1 does not cap the list, which grows once the drawer fields are
        // added.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new CancelConfirmationPresenterField());
        arrayList.addAll(new BaseDrawerActivityBinder().getPresenterFields());
        return arrayList;
    }

    public class CancelConfirmationPresenterField extends izfbi3<CancelConfirmationActivity> {
        public CancelConfirmationPresenterField() {
            // The presenter class passed here ties the field to its type, and the middle argument
            // is null.
            super(StringDecoder.decode("PPmA5"), null, CancelConfirmationPresenter.class);
        }

        @Override
        public void bind(CancelConfirmationActivity cancelConfirmationActivity, iAJaW6 presenter) {
            // The cast assumes the presenter came from providePresenter on this field.
            cancelConfirmationActivity.cancelConfirmationPresenter = (CancelConfirmationPresenter) presenter;
        }

        @Override
        public iAJaW6<?> providePresenter(CancelConfirmationActivity cancelConfirmationActivity) {
            // Delegates to the activity's createPresenter instead of building the presenter here.
            return cancelConfirmationActivity.createPresenter();
        }
    }
}
