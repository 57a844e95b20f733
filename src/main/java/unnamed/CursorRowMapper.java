/*
 * Adapts CursorStore.fromCursor to the CursorMapper interface by casting each input to an Android
 * Cursor.
 */
package unnamed;

import android.database.Cursor;

public final class CursorRowMapper implements CursorStore.CursorMapper {
    public CursorRowMapper() {}

    @Override public final Object apply(Object c) {
        return CursorStore.fromCursor((Cursor) c);
    }

    public CursorRowMapper(int i) {}
}
