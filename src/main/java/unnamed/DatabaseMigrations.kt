/*
 * A migration spec given entirely by annotations: three table renames and two column changes, with
 * an empty class body.
 */
package unnamed

@TableRename.Entries(
    TableRename(
        fromTableName = "DatabaseAuth",
        toTableName = "DatabaseAuthorizationToken",
    ),
    TableRename(
        fromTableName = "DatabaseDevice",
        toTableName = "DatabaseNotificationToken",
    ),
    TableRename(
        fromTableName = "DatabaseEntriesCrossRef",
        toTableName = "DatabaseEntriesParticipantCrossRef",
    ),
)
/**
 * The column entries name their tables by the names before renaming, such as DatabaseAuth.
 */
@ColumnChange.Entries(
    ColumnChange(
        columnName = "developerName",
        tableName = "DatabaseAuth",
    ),
    ColumnChange(
        columnName = "lastEventId",
        tableName = "DatabaseDeployment",
    ),
)
public class DatabaseMigrations : MigrationSpec
