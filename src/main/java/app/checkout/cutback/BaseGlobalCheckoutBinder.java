/*
 * Supplies the presenter fields for BaseGlobalCheckoutActivity: two of its own, which write the
 * cutover and cutback presenters into the activity's fields, followed by every field from
 * BaseDrawerActivityBinder. Each field carries a decoded tag and the presenter class. The activity
 * builds the cutover presenter itself, while the cutback one is created here with its no-argument
 * constructor.
 */
package app.checkout.cutback;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivityBinder;

import security.crypto.StringDecoder;

public class BaseGlobalCheckoutBinder extends PresenterBinder<BaseGlobalCheckoutActivity> {

  @Override public List<PresenterField<? super BaseGlobalCheckoutActivity>> getPresenterFields() {
    // The initial capacity of 2 covers only the own fields; the list grows when the drawer fields
    // are appended.
    List<PresenterField<? super BaseGlobalCheckoutActivity>> presenterFields = new ArrayList<>(2);
    presenterFields.add(new CutoverPresenterField());

    presenterFields.add(new CutbackPresenterField());

    // A new BaseDrawerActivityBinder is created on each call, and its fields go after the two own
    // fields.
    presenterFields.addAll(new BaseDrawerActivityBinder().getPresenterFields());
    return presenterFields;
  }

  public class CutoverPresenterField extends PresenterField<BaseGlobalCheckoutActivity> {
    public CutoverPresenterField() {
      super(StringDecoder.decode("PYey"), null, CutoverPresenter.class);
    }

    @Override public void bind(BaseGlobalCheckoutActivity presenterField,
        MvpPresenter presenter) {
      presenterField.cutoverPresenter = (CutoverPresenter) presenter;
    }

    @Override public MvpPresenter<?> providePresenter(BaseGlobalCheckoutActivity instance) {
      return instance.provideCutoverPresenter();
    }
  }

  public class CutbackPresenterField extends PresenterField<BaseGlobalCheckoutActivity> {
    public CutbackPresenterField() {
      super(StringDecoder.decode("PYeV"), null, CheckoutCutbackPresenter.class);
    }

    @Override public void bind(BaseGlobalCheckoutActivity presenterField, MvpPresenter presenter) {
      presenterField.cutbackPresenter = (CheckoutCutbackPresenter) presenter;
    }

    @Override public MvpPresenter<?> providePresenter(BaseGlobalCheckoutActivity instance) {
      return new CheckoutCutbackPresenter();
    }
  }
}
