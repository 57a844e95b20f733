/*
 * Tells Moxy how to fill FlightSearchFormFragment's presenter field. getPresenterFields returns a
 * one-element list with PresenterFieldBinding, whose providePresenter builds a new
 * FlightSearchFormPresenter and whose bind stores it in the fragment's package-private field.
 */
package renteLio.n1spo6.me9bK9.eYcv93.aLglM6;

import moxy.presenter.PresenterField;
import moxy.MvpPresenter;
import moxy.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

import core.strings.StringDecoder;

public class FlightSearchFormFragmentBinder extends PresenterBinder<FlightSearchFormFragment>
{
    @Override
    public List<PresenterField<? super FlightSearchFormFragment>> getPresenterFields()
    {
        List<PresenterField<? super FlightSearchFormFragment>> list = new ArrayList<>(1);
        list.add(new PresenterFieldBinding());
        return list;
    }

    public class PresenterFieldBinding extends PresenterField<FlightSearchFormFragment>
    {
        public PresenterFieldBinding()
        {
            // Registered under a decoded tag, with null and the presenter class as the other
            // arguments.
            super(StringDecoder.decode("VwYE"), null, FlightSearchFormPresenter.class);
        }

        @Override
        public void bind(FlightSearchFormFragment target, MvpPresenter presenter)
        {
            target.presenter = (FlightSearchFormPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FlightSearchFormFragment target)
        {
            // Builds a new presenter with no arguments on each call.
            FlightSearchFormPresenter presenter = new FlightSearchFormPresenter();
            return presenter;
        }
    }
}
