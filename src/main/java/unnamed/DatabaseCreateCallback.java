/*
 * Forwards the database creation callback to DatabaseSetup.onCreate; the int constructor ignores
 * its argument.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseCreateCallback implements DatabaseSetup.Callback {

	public DatabaseCreateCallback() {}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		DatabaseSetup.onCreate(db);
	}

	public DatabaseCreateCallback(int ignored) {}
}
