/*
 * Forwards a list of airline credits to every attached BookingConfirmationView and wraps each call
 * in an AirlineCreditsCommand, which goes to the inherited viewCommands. beforeApply gets the
 * command even when no view is attached. afterApply runs only after every view has been called.
 */
package unnamed;

import com.dravavo.app.user.model.AirlineCreditViewModel;

import iqdFo0.aPMYh8.s5R605;
import iqdFo0.aPMYh8.oGSZp8;
import iqdFo0.aPMYh8.nkv3J4.l4AjG8;

import java.util.List;

import crypto.strings.StringDecoder;

public class AirlineCreditViewPresenter extends oGSZp8<BookingConfirmationView> implements BookingConfirmationView {
    @Override
    public void showAirlineCredits(final List<AirlineCreditViewModel> airlineCredits){
        // The command keeps the same list reference the caller passed in, so later changes to that
        // list show up when the command is applied.
        final AirlineCreditsCommand airlineCreditsCommand = new AirlineCreditsCommand(airlineCredits);
        viewCommands.beforeApply(airlineCreditsCommand);
        // Returning here means afterApply is never called for this command.
        if (hasNotView()) {
            return;
        }
        for (final BookingConfirmationView bookingConfirmationView : views) {
            bookingConfirmationView.showAirlineCredits(airlineCredits);
        }
        viewCommands.afterApply(airlineCreditsCommand);
    }

    /**
     * A non-static inner class, so each command also holds a reference to its presenter.
     */
    public class AirlineCreditsCommand extends s5R605<BookingConfirmationView> {
        public final List<AirlineCreditViewModel> airlineCredits;

        public AirlineCreditsCommand(final List<AirlineCreditViewModel> airlineCredits) {
            // Passes a decoded string and l4AjG8.class on to the s5R605 constructor.
            super(StringDecoder.decode("PVCCf"), l4AjG8.class);
            this.airlineCredits = airlineCredits;
        }

        /**
         * Replays the stored list on one view, which is the same call the loop in
         * showAirlineCredits makes.
         */
        @Override
        public void apply(final BookingConfirmationView bookingConfirmationView) {
            bookingConfirmationView.showAirlineCredits(airlineCredits);
        }
    }
}
