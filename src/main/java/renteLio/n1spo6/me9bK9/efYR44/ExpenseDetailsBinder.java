/*
 * Supplies ExpenseDetailsActivity's presenter fields: one field that binds a CutoverPresenter into
 * the activity's cutoverPresenter, then all fields from a new BaseDrawerActivityBinder. The
 * presenter itself comes from the activity's provideCutoverPresenter, so the activity decides how
 * it is built.
 */
package renteLio.n1spo6.me9bK9.efYR44;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import app.checkout.cutback.CutoverPresenter;
import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivityBinder;

import security.crypto.StringDecoder;

public class ExpenseDetailsBinder extends PresenterBinder<ExpenseDetailsActivity> {

  @Override
  public List<PresenterField<? super ExpenseDetailsActivity>> getPresenterFields() {
    List<PresenterField<? super ExpenseDetailsActivity>> presenterFields = new ArrayList<>(1);
    presenterFields.add(new CutoverPresenterField());
    presenterFields.addAll(new BaseDrawerActivityBinder().getPresenterFields());
    return presenterFields;
  }

  public class CutoverPresenterField extends PresenterField<ExpenseDetailsActivity> {
    public CutoverPresenterField() {
      super(StringDecoder.decode("VxYu"), null, CutoverPresenter.class);
    }

    @Override
    public void bind(ExpenseDetailsActivity presenterField, MvpPresenter presenter) {
      // The cast throws ClassCastException if the presenter passed in is not a CutoverPresenter.
      presenterField.cutoverPresenter = (CutoverPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ExpenseDetailsActivity instance) {
      return instance.provideCutoverPresenter();
    }
  }
}
