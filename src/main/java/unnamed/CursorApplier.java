/*
 * Adapts CursorMapper: apply casts its argument to Cursor, runs CursorUtils.process on it with the
 * held processor, and always returns null.
 */
package unnamed;

import android.database.Cursor;

public final class CursorApplier implements CursorUtils.CursorMapper {
    public final CursorUtils cursorProcessor;

    public CursorApplier(CursorUtils cursorProcessor) {
        this.cursorProcessor = cursorProcessor;
    }

    @Override
    public final Object apply(Object obj) {
        CursorUtils.process(this.cursorProcessor, (Cursor) obj);
        return null;
    }
}
