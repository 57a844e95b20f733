/*
 * Advances the given Cursor one row and returns, boxed, whether that row exists.
 */
package unnamed;

import android.database.Cursor;

public final class CursorMoveToNext implements CursorUtils.CursorMapper {
    public CursorMoveToNext() {}

    @Override
    public final Object apply(Object p1) {
        return ((Cursor)p1).moveToNext();
    }

    public CursorMoveToNext(int i) {}
}
