/*
 * Adapts Android's Filter to a client that owns a cursor. Filtering asks the client to run a query
 * for the constraint, and publishing hands the resulting cursor back through changeCursor. The
 * Filter framework calls performFiltering off the UI thread and publishResults on it.
 */
package unnamed;

import android.database.Cursor;
import android.widget.Filter;

public class CursorFilter extends Filter {
    public CursorFilter.CursorFilterClient client;

    public CursorFilter(CursorFilter.CursorFilterClient client) {
        this.client = client;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return this.client.convertToString((Cursor)resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // A null cursor gives a count of 0 and null values, and publishResults then leaves the
        // client's cursor as it is.
        Cursor cursor = this.client.runQuery(constraint);
        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = this.client.getCursor();
        // Skips the swap when the query returned the cursor the client already holds.
        if (results.values != null && results.values != oldCursor) {
            this.client.changeCursor((Cursor)results.values);
        }

    }

    public interface CursorFilterClient {
        void changeCursor(Cursor cursor);

        CharSequence convertToString(Cursor cursor);

        Cursor getCursor();

        Cursor runQuery(CharSequence constraint);
    }
}
