/*
 * Resolves each string id once, in the constructor and in list order, so the labels do not follow
 * a later locale change.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The rail time types (depart at, ...), each shown by its string. */
public class TimeTypeAdapter extends ArrayAdapter<String> {
    public TimeTypeAdapter(Context context, List<Integer> stringIds) {
        super(context, android.R.layout.simple_spinner_item);
        for (int id : stringIds) {
            add(context.getString(id));
        }
        // The open list uses its own layout, while the closed spinner keeps simple_spinner_item.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
