/*
 * Lets ArrayAdapter inflate or reuse each row, then overwrites the row's text with the card's
 * display name, the same way for the closed spinner and its drop-down list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import app.rail.model.response.RailSubscriptionCard;
import app.rail.model.response.RailSubscriptionCardKt;

/** The discount and subscription cards to pick from, each shown by its name. */
public class SubscriptionCardAdapter extends ArrayAdapter<RailSubscriptionCard> {
    public SubscriptionCardAdapter(Context context, List<RailSubscriptionCard> cards) {
        super(context, android.R.layout.simple_spinner_item, cards);
        // The closed spinner uses simple_spinner_item, and the open list uses
        // simple_spinner_dropdown_item.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return named(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return named(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The cast holds because both platform layouts are a single TextView; the text that super set
     * from toString is replaced here.
     */
    private View named(View view, int position) {
        ((TextView) view).setText(RailSubscriptionCardKt.getCardDisplayName(getItem(position), getContext()));
        return view;
    }
}
