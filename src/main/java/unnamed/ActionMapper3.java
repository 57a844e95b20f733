/*
 * Casts the incoming action to ApiEGDSPopoverAction and returns whatever
 * TripDetailProductCardSingletons.consumeFourItemCardAction makes of it.
 */
package unnamed;

import com.dravavo.apollographql.fragment.ApiEGDSPopoverAction;

public final class ActionMapper3 implements ActionHandler {
    public ActionMapper3() {}

    @Override
    public final Object invoke(Object action) {
        return TripDetailProductCardSingletons.consumeFourItemCardAction((ApiEGDSPopoverAction) action);
    }

    public ActionMapper3(int unused) {}
}
