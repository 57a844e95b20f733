/*
 * Supplies the presenter fields for ChangeConfirmationActivity. Its ChangeConfirmationPresenter
 * field comes first, followed by every drawer field from BaseDrawerActivityBinder. bind stores the
 * presenter into the activity's presenter field, and providePresenter leaves construction to the
 * activity's createPresenter.
 */
package renteLio.n1spo6.me9bK9.y673T3;

import iqdFo0.eJ0ZW0.izfbi3;
import iqdFo0.iAJaW6;
import iqdFo0.z98o43;

import java.util.ArrayList;
import java.util.List;

import runtime.strings.StringDecoder;

public class ChangeConfirmationActivityPresenterBinder extends z98o43<ChangeConfirmationActivity> {
    @Override
    public List<izfbi3<? super ChangeConfirmationActivity>> getPresenterFields() {
        // The capacity argument is only a starting size, and the list grows to fit the drawer
        // fields.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new ChangeConfirmationPresenterField());
        arrayList.addAll(new BaseDrawerActivityBinder().getPresenterFields());
        return arrayList;
    }

    public class ChangeConfirmationPresenterField extends izfbi3<ChangeConfirmationActivity> {
        public ChangeConfirmationPresenterField() {
            // The middle argument is null, and the class lets the field be matched to
            // ChangeConfirmationPresenter.
            super(StringDecoder.decode("PPmYR"), null, ChangeConfirmationPresenter.class);
        }

        @Override
        public void bind(ChangeConfirmationActivity changeConfirmationActivity, iAJaW6 presenter) {
            // The target field is named just presenter here, unlike in the sibling binders. The
            // cast relies on providePresenter.
            changeConfirmationActivity.presenter = (ChangeConfirmationPresenter) presenter;
        }

        @Override
        public iAJaW6<?> providePresenter(ChangeConfirmationActivity changeConfirmationActivity) {
            // Delegates construction to the activity, so whatever instance its createPresenter
            // returns is the one that gets bound.
            return changeConfirmationActivity.createPresenter();
        }
    }
}
