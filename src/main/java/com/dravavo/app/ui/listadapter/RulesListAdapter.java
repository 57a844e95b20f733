package com.dravavo.app.ui.listadapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.flight.pricing.FlightRulesItem;

import java.util.List;

/**
 * A fare's rules and restrictions, a row each; a row with a page of the full rules opens it.
 */
public class RulesListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private final Context context;
    private final List<FlightRulesItem> items;

    public RulesListAdapter(Context context, List<FlightRulesItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.widget_flight_rules_item, parent, false);
        FlightRulesItem item = items.get(position);
        ((TextView) view.findViewById(R.id.rulesItemTitle)).setText(item.title);
        ((TextView) view.findViewById(R.id.rulesItemText)).setText(item.text);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String link = items.get(position).link;
        if (link != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }
}
