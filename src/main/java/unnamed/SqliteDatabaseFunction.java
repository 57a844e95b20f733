/*
 * Cursor mapper that, when applied to a SQLiteDatabase, runs CursorUtils.runMigration with the
 * stored name, mapper and version. The argument is cast, so any other type fails with
 * ClassCastException.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SqliteDatabaseFunction implements CursorUtils.CursorMapper {

    public final String name;
    public final DatabaseMappers.SqliteMapper mapper;
    public final long version;

    public SqliteDatabaseFunction(String name, DatabaseMappers.SqliteMapper mapper, long version) {
        this.name = name;
        this.mapper = mapper;
        this.version = version;
    }

    @Override
    public final Object apply(Object database) {
        CursorUtils.runMigration(name, mapper, version, (SQLiteDatabase) database);
        // No result is produced; the work is the migration's effect on the database.
        return null;
    }
}
