/*
 * Migration step whose upgrade hands the given database to DatabaseSchema.applySchema. The int
 * constructor behaves like the no-argument one.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseCreator implements DatabaseSchema.Migration {
    public DatabaseCreator() {}

    @Override
    public final void upgrade(SQLiteDatabase outDatabase) {
        DatabaseSchema.applySchema(outDatabase);
    }

    public DatabaseCreator(int i) {}
}
