/*
 * Hands Moxy a new SSOIdentificationViewState, built with 0, every time a view state is requested.
 */
package app.login.sso.vanity;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import unnamed.SSOIdentificationViewState;

public class SSOIdentificationViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SSOIdentificationViewState(0);
    }
}
