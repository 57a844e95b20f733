/*
 * Supplies TravelerMessagesActivity's presenter fields: one that stores a
 * TravelerMessagesPresenter in travelerMessagesPresenter, then every field of a newly made
 * BaseDrawerActivityBinder.
 */
package travelapp.ui.screens.traveler;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

import renteLio.n1spo6.me9bK9.y673T3.BaseDrawerActivityBinder;

import security.crypto.StringDecoder;

public class TravelerMessagesBinder extends PresenterBinder<TravelerMessagesActivity> {

  @Override
  public List<PresenterField<? super TravelerMessagesActivity>> getPresenterFields() {
    List<PresenterField<? super TravelerMessagesActivity>> fields = new ArrayList<>(1);
    fields.add(new TravelerMessagesPresenterField());
    fields.addAll(new BaseDrawerActivityBinder().getPresenterFields());
    return fields;
  }

  public class TravelerMessagesPresenterField extends PresenterField<TravelerMessagesActivity> {
    public TravelerMessagesPresenterField() {
      super(StringDecoder.decode("PVYG"), null, TravelerMessagesPresenter.class);
    }

    @Override
    public void bind(TravelerMessagesActivity presenterField, MvpPresenter presenter) {
      // The cast is unchecked; a presenter of another type raises ClassCastException.
      presenterField.travelerMessagesPresenter = (TravelerMessagesPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(TravelerMessagesActivity instance) {
      // The activity's provideTravelerMessagesPresenter builds the presenter. The populated
      // constructor takes a response, booking id, path prefix and event category, none of which
      // this binder holds.
      return instance.provideTravelerMessagesPresenter();
    }
  }
}
