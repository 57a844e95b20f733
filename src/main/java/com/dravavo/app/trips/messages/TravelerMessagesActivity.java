/*
 * Shows one traveler's trip messages as a vertical list with a single header row above them.
 * createIntent packs a TravelerMessagesResponse and the traveler name into an Intent. onCreate
 * reads them back through createPresenter, which also builds the header text from the user's
 * company name. It then wires a TravelerMessagesAdapter into the RecyclerView and attaches itself
 * to the presenter. As the TravelerMessagesView, it receives showTitle and showTravelerMessages,
 * and the latter refills the adapter's items list in place.
 */
package com.dravavo.app.trips.messages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse;
import com.dravavo.app.trips.model.messages.viewmodel.MessageViewModel;
import com.dravavo.app.ui.listitem.model.ListItemTypes;
import com.dravavo.common.exception.ShouldNotHappenException;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;
import util.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class TravelerMessagesActivity extends BaseActivity3 implements TravelerMessagesView {

    /**
     * The key is private, so createIntent is the only way to supply the response, while the
     * traveler-name key stays package-visible.
     */
    private static final String EXTRA_TRIP_TRAVELER_MESSAGES = "extraTripTravelerMessages";
    static final String EXTRA_TRAVELER_NAME = "extraTravelerName";

    protected TravelerMessagesAdapter adapter;

    @BindView(R.id.travelerMessagesRecyclerView)
    RecyclerView travelerMessagesRecyclerView;

    TravelerMessagesPresenter presenter;

    /**
     * Builds the presenter from the Intent extras, so it runs inside onCreate, after the Intent is
     * set. A missing response, or one where hasMessages is false, is logged as an error and leaves
     * messages as the empty list.
     */
    final TravelerMessagesPresenter createPresenter() {
        TravelerMessagesResponse travelerMessagesResponse = BundleUtils.getExtra(getIntent(), EXTRA_TRIP_TRAVELER_MESSAGES,
                TravelerMessagesResponse.class);

        // Falls back to an empty list so the header is still shown
        List messages = new ArrayList<>();
        if (travelerMessagesResponse != null && travelerMessagesResponse.hasMessages()) {
            messages = travelerMessagesResponse.getTravelerMessages();
        } else {
            Logger.error(new ShouldNotHappenException("Null TravelerMessagesResponse at TravelerMessagesActivity"));
        }
        // getStringExtra returns null when no name was put under this key, and the value is passed
        // to the presenter unchanged.
        String travelerName = getIntent().getStringExtra(EXTRA_TRAVELER_NAME);

        String companyName = productSession.getUser().getCompanyName();

        String messageHeader;
        // An empty company name selects the plain header string; otherwise the name fills the
        // format argument of the with-company string.
        if (CollectionUtils.isEmpty(companyName)) {
            messageHeader = getString(R.string.traveler_message_header_without_company);
        } else {
            messageHeader = getString(R.string.traveler_message_header_with_company, companyName);
        }


        return new TravelerMessagesPresenter(messages, travelerName, messageHeader);
    }

    public static Intent createIntent(Context context, TravelerMessagesResponse response, String travelerName) {
        Intent intent = new Intent(context, TravelerMessagesActivity.class);
        // Stored through BundleUtils under the same key and class that createPresenter passes to
        // BundleUtils.getExtra to read it back.
        BundleUtils.putExtra(intent, EXTRA_TRIP_TRAVELER_MESSAGES, response);
        intent.putExtra(EXTRA_TRAVELER_NAME, travelerName);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traveler_messages);
        ButterKnife.bind(this);

        // The presenter is made before the adapter, because the adapter keeps it and reads its
        // analytics on every expand or collapse.
        presenter = createPresenter();
        adapter = new TravelerMessagesAdapter(presenter);
        travelerMessagesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        travelerMessagesRecyclerView.setAdapter(adapter);
        travelerMessagesRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Attaching last means that if the presenter calls showTravelerMessages straight away, the
        // adapter it writes to already exists.
        presenter.attachView(this);
    }

    @Override
    public final ListItemTypes.ListItemType getItemType() {
        return ListItemTypes.ListItemType.TRIPS;
    }

    @Override
    public final void showTitle(String travelerName) {
        setToolbarTitle(travelerName);
    }

    @Override
    protected final void trackScreenView() {
        analytics.trackPage("app.Itinerary.TravelerMessages");
    }

    @Override
    public final void showTravelerMessages(String header, List<MessageViewModel> messageViewModels) {
        // The header always occupies the first row
        adapter.items.clear();
        // Clearing first makes repeated calls replace the rows instead of appending. Placing the
        // header at index 0 matches the adapter's rule that position 0 is the header.
        adapter.items.add(header);
        adapter.items.addAll(messageViewModels);
        adapter.notifyDataSetChanged();
        // The action name carries the message count, so three messages give the suffix Count.3;
        // the header row is not counted.
        analytics.trackAction("app.Itinerary.TravelerMessages", "Itinerary.TravelerMessages.Count." + messageViewModels.size());
    }
}
