/*
 * Exposes the presenter's static credit-filtering step as an ActionHandler: invoke casts its
 * argument to a credits response and returns whatever the filter produces.
 */
package unnamed;

import com.dravavo.app.user.model.AirlineCreditsResponse;

import renteLio.n1spo6.me9bK9.eYcv93.aLglM6.FlightSearchFormPresenter;

public final class AirlineCreditsResponseFunction implements ActionHandler {
    public AirlineCreditsResponseFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return FlightSearchFormPresenter.filterCreditViewModels((AirlineCreditsResponse) obj);
    }

    public AirlineCreditsResponseFunction(int i) {}
}
