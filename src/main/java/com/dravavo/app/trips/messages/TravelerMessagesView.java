/*
 * The screen contract that TravelerMessagesPresenter.attachView calls: the title first, only when
 * a name is known, then all rows in one call.
 */
package com.dravavo.app.trips.messages;

import com.dravavo.app.trips.model.messages.viewmodel.MessageViewModel;

import java.util.List;

/**
 * The traveller messages screen: its title and its rows under a header.
 */
public interface TravelerMessagesView {

    void showTitle(String travelerName);

    void showTravelerMessages(String header, List<MessageViewModel> messageViewModels);
}
