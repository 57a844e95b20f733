/*
 * Declares injection bindings for the database layer: one CursorUtils instance serves as the
 * repository, DAO and data source, and qualified providers supply the package name, database file
 * name, schema version and default settings.
 */
package unnamed;

import android.content.Context;

import crypto.strings.StringDecoder;

@InjectModule
public abstract class DatabaseConfig {
    @BindsType
    public abstract BlockingRunner getRepository(CursorUtils databaseManager);

    @BindsType
    public abstract AppDao getDao(CursorUtils databaseManager);

    @BindsType
    public abstract AppDataSource getDataSource(CursorUtils databaseManager);

    @ReusableScope
    @QualifierName("PACKAGE_NAME")
    @ProvidesValue
    public static String packageName(Context context) {
        return context.getPackageName();
    }

    @QualifierName("SQLITE_DB_NAME")
    @ProvidesValue
    public static String databaseName() {
        // The name comes from a decoded string constant, so the decode runs each time this
        // provider is invoked.
        return StringDecoder.decode("PVCSuF");
    }

    @QualifierName("SCHEMA_VERSION")
    @ProvidesValue
    public static int schemaVersion() {
        return SchemaConstants.SCHEMA_VERSION;
    }

    @ProvidesValue
    public static DatabaseSettings createDefault() {
        return DatabaseSettings.DEFAULT;
    }
}
