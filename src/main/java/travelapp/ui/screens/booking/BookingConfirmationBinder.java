/*
 * Supplies BookingConfirmationActivity's presenter fields: a single field that writes a
 * BookingConfirmationPresenter into confirmationPresenter, then the fields of a new
 * BaseDrawerActivityBinder appended after it.
 */
package travelapp.ui.screens.booking;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivityBinder;

import security.crypto.StringDecoder;

public class BookingConfirmationBinder extends PresenterBinder<BookingConfirmationActivity> {

  @Override
  public List<PresenterField<? super BookingConfirmationActivity>> getPresenterFields() {
    List<PresenterField<? super BookingConfirmationActivity>> fields = new ArrayList<>(1);
    fields.add(new ConfirmationPresenterField());

    fields.addAll(new BaseDrawerActivityBinder().getPresenterFields());

    return fields;
  }

  public class ConfirmationPresenterField extends PresenterField<BookingConfirmationActivity> {
    public ConfirmationPresenterField() {
      super(StringDecoder.decode("PY8Vk"), null, BookingConfirmationPresenter.class);
    }

    @Override
    public void bind(BookingConfirmationActivity presenterField, MvpPresenter presenter) {
      // The cast is unchecked, so a presenter of another type ends in ClassCastException.
      presenterField.confirmationPresenter = (BookingConfirmationPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(BookingConfirmationActivity instance) {
      // Construction is left to the activity's provideConfirmationPresenter, which can supply
      // whatever arguments the presenter needs.
      return instance.provideConfirmationPresenter();
    }
  }
}
