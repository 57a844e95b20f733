/*
 * Shows the labels in the platform's simple spinner layouts: one for the closed spinner and the
 * drop-down layout for its open list.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The choices of a count spinner, as their labels. */
public class CountAdapter extends ArrayAdapter<String> {
    public CountAdapter(Context context, List<String> labels) {
        super(context, android.R.layout.simple_spinner_item, labels);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
