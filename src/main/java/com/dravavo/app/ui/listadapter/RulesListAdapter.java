/*
 * Shows fare rules as title and text rows. It also acts as the list's item click listener and
 * opens a row's link in a viewer. The caller must register it as the click listener for taps to
 * work.
 */
package com.dravavo.app.ui.listadapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.flight.pricing.FlightRulesItem;

import java.util.List;

/**
 * A fare's rules and restrictions, a row each; a row with a page of the full rules opens it.
 */
public class RulesListAdapter extends ArrayAdapter<FlightRulesItem> implements AdapterView.OnItemClickListener {

    public RulesListAdapter(Context context, List<FlightRulesItem> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A passed-in view is reused, and both texts are set on every bind, so no text from a
        // previous row remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.widget_flight_rules_item, parent, false);
        FlightRulesItem item = getItem(position);
        ((TextView) view.findViewById(R.id.rulesItemTitle)).setText(item.title);
        ((TextView) view.findViewById(R.id.rulesItemText)).setText(item.text);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows without a link ignore taps. A link is parsed as a URI and opened with ACTION_VIEW
        // from the adapter's context.
        String link = getItem(position).link;
        if (link != null) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }
}
