/*
 * Gives Moxy a fresh VanityUrlViewState, constructed with 0, each time a view state is requested.
 */
package app.login.sso.vanity;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.VanityUrlViewState;

public class VanityUrlViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new VanityUrlViewState(0);
    }

}
