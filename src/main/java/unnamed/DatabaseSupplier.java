/*
 * Supplier whose get passes the held SQLite database to CursorUtils.close and always returns null,
 * so it is used only for that side effect.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

 public final class DatabaseSupplier implements CursorUtils.Supplier {

  public final SQLiteDatabase database;

  public DatabaseSupplier(SQLiteDatabase database) {
    this.database = database;
  }

  @Override
  public final Object get() {
    SQLiteDatabase database = this.database;
    CursorUtils.close(database);
    return null;
  }
}
