/*
 * Supplies ExpenseLandingActivity's presenter fields: one that stores a BottomNavigationPresenter
 * in the activity's bottomNavigationPresenter, followed by every field of a freshly created
 * BaseDrawerActivityBinder.
 */
package renteLio.n1spo6.me9bK9.efYR44;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivityBinder;
import renteLio.n1spo6.me9bK9.y673T3.BottomNavigationPresenter;

import security.crypto.StringDecoder;

public class ExpenseLandingBinder extends PresenterBinder<ExpenseLandingActivity> {

  @Override
  public List<PresenterField<? super ExpenseLandingActivity>> getPresenterFields() {
    // The capacity of 1 is only a starting size; appending the drawer fields grows the list.
    List<PresenterField<? super ExpenseLandingActivity>> presenterFields = new ArrayList<>(1);
    presenterFields.add(new BottomNavigationPresenterField());
    presenterFields.addAll(new BaseDrawerActivityBinder().getPresenterFields());
    return presenterFields;
  }

  public class BottomNavigationPresenterField extends PresenterField<ExpenseLandingActivity> {
    public BottomNavigationPresenterField() {
      super(StringDecoder.decode("VxVf"), null, BottomNavigationPresenter.class);
    }

    @Override
    public void bind(ExpenseLandingActivity presenterField, MvpPresenter presenter) {
      presenterField.bottomNavigationPresenter = (BottomNavigationPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ExpenseLandingActivity instance) {
      // Unlike the fields that ask the activity, this one creates the presenter directly with its
      // no-argument constructor, so the activity cannot pass it arguments.
      return new BottomNavigationPresenter();
    }
  }
}
