/*
 * Builds the messages screen once a view is attached. The constructor keeps the messages, the
 * traveller's name and the header. attachView turns each message with a local text into a
 * MessageViewModel and hands the whole list, with the header, to the view in one call. The
 * messages list must be non-null, since it is iterated without a check.
 */
package com.dravavo.app.trips.messages;

import android.text.Html;

import com.dravavo.app.manager.AnalyticsTracker;
import com.dravavo.app.trips.model.messages.viewmodel.MessageViewModel;
import com.dravavo.app.trips.model.response.messages.LocalMessage;
import com.dravavo.app.trips.model.response.messages.TravelerMessage;
import com.dravavo.common.util.CollectionUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a traveller's messages into the rows of the messages screen: each message in its first
 * language, with its date (the last change's when it was changed) and its text as HTML.
 */
public class TravelerMessagesPresenter {

    /** Tracks the rows' expanding and collapsing; none when null. */
    public AnalyticsTracker analytics;

    private final List<TravelerMessage> messages;
    private final String travelerName;
    private final String header;

    public TravelerMessagesPresenter(List<TravelerMessage> messages, String travelerName, String header) {
        this.messages = messages;
        this.travelerName = travelerName;
        this.header = header;
    }

    /**
     * Shows the title, when there is a traveller's name, and the messages; a message without a
     * text in any language is left out.
     */
    public void attachView(TravelerMessagesView view) {
        if (CollectionUtils.isNotEmpty(travelerName)) {
            view.showTitle(travelerName);
        }
        List<MessageViewModel> rows = new ArrayList<>();
        for (TravelerMessage message : messages) {
            LocalMessage local = message.getLocalMessage();
            // A message with no LocalMessage yields no row, so the row list can be shorter than
            // the message list, or even empty.
            if (local == null) {
                continue;
            }
            DateTime updated = message.getUpdatedAt();
            // A message counts as modified only when both timestamps exist and the update is
            // strictly later. For example, created on day 1 and updated on day 3 shows day 3 and
            // is marked modified. If the update time is equal, earlier or missing, the creation
            // date is shown instead.
            boolean modified = updated != null && message.getCreatedAt() != null && updated.isAfter(message.getCreatedAt());
            DateTime shown = modified ? updated : message.getCreatedAt();
            // mediumDate formats in the default locale. When the chosen timestamp is null, the row
            // gets an empty date string instead of failing.
            String date = shown == null ? "" : DateTimeFormat.mediumDate().print(shown);
            rows.add(new MessageViewModel(local.getTitle(), date, modified, Html.fromHtml(local.getMessage(), Html.FROM_HTML_MODE_LEGACY)));
        }
        view.showTravelerMessages(header, rows);
    }
}
