/*
 * Supplies the presenter's Moxy view state, creating a new TravelerMessagesViewState on each
 * getViewState call.
 */
package com.dravavo.app.travelermessages;

import messages.TravelerMessagesViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;

import t53bceaa9.lcdd94459.s15bd6d6a;

public class TravelerMessagesPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public s15bd6d6a<? extends MvpView> getViewState() {
		boolean z = true | true;
		return new TravelerMessagesViewState();
	}
}
