/*
 * Implements CoreDatabase by wrapping one SQL database with a schema open helper, an
 * androidx.room.d instance, lists of migrations and type converters, and DAO objects that are
 * built lazily. createOpenHelper hands an anonymous SchemaOpenHelper.Delegate to the helper
 * factory. Its hooks run decoded SQL to build or remove the schema, store the opened connection in
 * the inherited database field, and notify registered callbacks. Its validate hook compares 36
 * expected table layouts and 2 view definitions with the live file and stops at the first
 * difference. Each DAO getter builds its Impl once, under double-checked locking on a volatile
 * field. clearAllTables empties the same 36 tables in one transaction with foreign-key checks
 * deferred.
 */
package com.salesforce.android.smi.core.internal.data.local;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import strings.decoding.StringDecoder;

import unnamed.AttachmentDao;
import unnamed.AttachmentDaoImpl;
import unnamed.AutoMigration10To11;
import unnamed.AutoMigration11To12;
import unnamed.AutoMigration12To13;
import unnamed.AutoMigration13To14;
import unnamed.AutoMigration14To15;
import unnamed.AutoMigration5To6;
import unnamed.AutoMigration6To7;
import unnamed.AutoMigration7To8;
import unnamed.AutoMigration8To9;
import unnamed.AutoMigration9To10;
import unnamed.BaseDatabase;
import unnamed.CarouselDao;
import unnamed.CarouselDaoImpl;
import unnamed.ChoiceListCrossRefDao;
import unnamed.ChoiceListCrossRefDaoImpl;
import unnamed.ChoiceListValueDao;
import unnamed.ChoiceListValueDaoImpl;
import unnamed.ColumnMaps;
import unnamed.ConversationDao;
import unnamed.ConversationDaoImpl;
import unnamed.ConversationEntryDao;
import unnamed.ConversationEntryDaoImpl;
import unnamed.ConversationEntryParticipantDao;
import unnamed.ConversationEntryParticipantDaoImpl;
import unnamed.ConversationParticipantDao;
import unnamed.ConversationParticipantDaoImpl;
import unnamed.CoreQueryDao;
import unnamed.CoreQueryDaoImpl;
import unnamed.DatabaseConfig;
import unnamed.DatabaseTriggers;
import unnamed.DatePickerInputDao;
import unnamed.DatePickerInputDaoImpl;
import unnamed.DeploymentDao;
import unnamed.DeploymentDaoImpl;
import unnamed.EntriesDao;
import unnamed.EntriesDaoImpl;
import unnamed.EntriesParticipantDao;
import unnamed.EntriesParticipantDaoImpl;
import unnamed.ForeignKeySets;
import unnamed.FormErrorDao;
import unnamed.FormErrorDaoImpl;
import unnamed.FormInputsDao;
import unnamed.FormInputsDaoImpl;
import unnamed.FormOptionItemCrossRefDao;
import unnamed.FormOptionItemCrossRefDaoImpl;
import unnamed.FormOptionItemSelectionCrossRefDao;
import unnamed.FormOptionItemSelectionCrossRefDaoImpl;
import unnamed.FormResponseDao;
import unnamed.FormResponseDaoImpl;
import unnamed.InputValueDao;
import unnamed.InputValueDaoImpl;
import unnamed.ItemWithInteractionsCrossRefDao;
import unnamed.ItemWithInteractionsCrossRefDaoImpl;
import unnamed.ItemWithInteractionsDao;
import unnamed.ItemWithInteractionsDaoImpl;
import unnamed.MessageDao;
import unnamed.MessageDaoImpl;
import unnamed.MigrationSpec;
import unnamed.MismatchMessages;
import unnamed.NotNullable;
import unnamed.NotificationTokenDao;
import unnamed.NotificationTokenDaoImpl;
import unnamed.OptionItemCrossRefDao;
import unnamed.OptionItemCrossRefDaoImpl;
import unnamed.OptionItemDao;
import unnamed.OptionItemDaoImpl;
import unnamed.ParticipantDao;
import unnamed.ParticipantDaoImpl;
import unnamed.ParticipantMenuDao;
import unnamed.ParticipantMenuDaoImpl;
import unnamed.PreChatFieldDao;
import unnamed.PreChatFieldDaoImpl;
import unnamed.RecordResultDao;
import unnamed.RecordResultDaoImpl;
import unnamed.RichLinkDao;
import unnamed.RichLinkDaoImpl;
import unnamed.RoutingResultDao;
import unnamed.RoutingResultDaoImpl;
import unnamed.RoutingWorkResultDao;
import unnamed.RoutingWorkResultDaoImpl;
import unnamed.SchemaMigration;
import unnamed.SchemaOpenHelper;
import unnamed.SelectInputDao;
import unnamed.SelectInputDaoImpl;
import unnamed.SingleInputSectionDao;
import unnamed.SingleInputSectionDaoImpl;
import unnamed.SqlDatabase;
import unnamed.SqlDatabaseHelper;
import unnamed.SqlStatements;
import unnamed.TableSchema;
import unnamed.TextInputDao;
import unnamed.TextInputDaoImpl;
import unnamed.UnknownEntryDao;
import unnamed.UnknownEntryDaoImpl;
import unnamed.ViewSchema;
import unnamed.WebViewDao;
import unnamed.WebViewDaoImpl;

public final class CoreDatabase_Impl extends CoreDatabase {
    /**
     * Lazily filled DAO caches, one per getter below. Each starts null and is set by its getter
     * inside synchronized(this). Because the field is volatile, the unlocked fast-path read in
     * that getter sees an Impl that another thread has fully constructed. Other code should call
     * the getter rather than read these public fields, which stay null until the first request.
     */
    public volatile ConversationEntryDao conversationEntryDao;
    public volatile MessageDao messageDao;
    public volatile EntriesDao entriesDao;
    public volatile RoutingResultDao routingResultDao;
    public volatile RoutingWorkResultDao routingWorkResultDao;
    public volatile OptionItemDao optionItemDao;
    public volatile OptionItemCrossRefDao optionItemCrossRefDao;
    public volatile AttachmentDao attachmentDao;
    public volatile RichLinkDao richLinkDao;
    public volatile WebViewDao webViewDao;
    public volatile PreChatFieldDao preChatFieldDao;
    public volatile ChoiceListValueDao choiceListValueDao;
    public volatile ChoiceListCrossRefDao choiceListCrossRefDao;
    public volatile UnknownEntryDao unknownEntryDao;
    public volatile FormInputsDao formInputsDao;
    public volatile SingleInputSectionDao singleInputSectionDao;
    public volatile SelectInputDao selectInputDao;
    public volatile DatePickerInputDao datePickerInputDao;
    public volatile TextInputDao textInputDao;
    public volatile FormOptionItemCrossRefDao formOptionItemCrossRefDao;
    public volatile FormOptionItemSelectionCrossRefDao formOptionItemSelectionCrossRefDao;
    public volatile FormResponseDao formResponseDao;
    public volatile FormErrorDao formErrorDao;
    public volatile RecordResultDao recordResultDao;
    public volatile InputValueDao inputValueDao;
    public volatile CarouselDao carouselDao;
    public volatile ItemWithInteractionsDao itemWithInteractionsDao;
    public volatile ItemWithInteractionsCrossRefDao itemWithInteractionsCrossRefDao;
    public volatile CoreQueryDao coreQueryDao;
    public volatile DeploymentDao deploymentDao;
    public volatile ParticipantDao participantDao;
    public volatile ParticipantMenuDao participantMenuDao;
    public volatile ConversationDao conversationDao;
    public volatile ConversationParticipantDao conversationParticipantDao;
    public volatile ConversationEntryParticipantDao conversationEntryParticipantDao;
    public volatile EntriesParticipantDao entriesParticipantDao;
    public volatile NotificationTokenDao notificationTokenDao;

    /**
     * Builds the helper that opens the database file. The anonymous delegate below holds every
     * schema hook, and SchemaOpenHelper wraps it together with two more decoded strings. The
     * result becomes the callback of a SqlDatabaseHelper.Configuration, which also carries the
     * context and file name taken from configuration. configuration.helperFactory turns that
     * configuration into the returned helper, so none of the delegate's hooks run inside this
     * method itself.
     */
    @Override
    @NotNullable
    public SqlDatabaseHelper createOpenHelper(@NotNullable DatabaseConfig configuration) {
        // The delegate is constructed with the integer 15. Its overrides below are where this
        // class issues schema SQL, reacts to migrations and checks the live layout.
        SchemaOpenHelper callback = new SchemaOpenHelper(configuration, new SchemaOpenHelper.Delegate(15) {
            @Override
            public void createTables(@NotNullable SqlDatabase _db) {
                // Statements go out in groups of four through SqlStatements.executeAll, 72 of them
                // over eighteen calls, and then one more through _db.execute, in the written
                // order. Adding a table, index or view means adding its statement here and also a
                // matching block in validate; otherwise a freshly created file would fail
                // validation.
                SqlStatements.executeAll(_db, StringDecoder.decode("10Lx"), StringDecoder.decode("10LM"), StringDecoder.decode("10Lz"), StringDecoder.decode("10Lk"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10LL"), StringDecoder.decode("10LV"), StringDecoder.decode("10Lf"), StringDecoder.decode("10Lm"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10Ly"), StringDecoder.decode("10Le"), StringDecoder.decode("10LQ"), StringDecoder.decode("10Ln"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10LA"), StringDecoder.decode("10LW"), StringDecoder.decode("10LP"), StringDecoder.decode("10LN"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10Lt"), StringDecoder.decode("10Lc"), StringDecoder.decode("10L8"), StringDecoder.decode("10Li"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10LC"), StringDecoder.decode("10LR"), StringDecoder.decode("10Lp"), StringDecoder.decode("10L9"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10LZ"), StringDecoder.decode("10Lq"), StringDecoder.decode("10Lhr"), StringDecoder.decode("10Lhh"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10Lh1"), StringDecoder.decode("10Lh0"), StringDecoder.decode("10LhX"), StringDecoder.decode("10LhI"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10Lh2"), StringDecoder.decode("10Lho"), StringDecoder.decode("10Lh7"), StringDecoder.decode("10LhJ"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10LhF"), StringDecoder.decode("10Lhl"), StringDecoder.decode("10Lh3"), StringDecoder.decode("10Lh4"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10LhD"), StringDecoder.decode("10LhB"), StringDecoder.decode("10LhU"), StringDecoder.decode("10LhK"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10Lhg"), StringDecoder.decode("10Lhj"), StringDecoder.decode("10LhS"), StringDecoder.decode("10LhG"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10Lhu"), StringDecoder.decode("10Lha"), StringDecoder.decode("10Lhd"), StringDecoder.decode("10Lh5"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10LhT"), StringDecoder.decode("10LhH"), StringDecoder.decode("10LhO"), StringDecoder.decode("10Lhv"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10Lhw"), StringDecoder.decode("10LhY"), StringDecoder.decode("10Lhs"), StringDecoder.decode("10LhE"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10Lhb"), StringDecoder.decode("10Lh6"), StringDecoder.decode("10Lhx"), StringDecoder.decode("10LhM"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10Lhz"), StringDecoder.decode("10Lhk"), StringDecoder.decode("10LhL"), StringDecoder.decode("10LhV"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10Lhf"), StringDecoder.decode("10Lhm"), StringDecoder.decode("10Lhy"), StringDecoder.decode("10Lhe"));
                // The lone statement that closes createTables goes straight to _db.execute, not
                // through executeAll, because it is the 73rd and does not fill a group of four.
                _db.execute(StringDecoder.decode("10LhQ"));
            }

            @Override
            public void dropTables(@NotNullable SqlDatabase _db) {
                // Issues 38 decoded statements through nine groups of four and two single execute
                // calls. That count equals the 36 tables plus 2 views that validate checks, so
                // keep it in step when schema objects are added or removed.
                SqlStatements.executeAll(_db, StringDecoder.decode("10Lhn"), StringDecoder.decode("10LhA"), StringDecoder.decode("10LhW"), StringDecoder.decode("10LhP"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10LhN"), StringDecoder.decode("10Lht"), StringDecoder.decode("10Lhc"), StringDecoder.decode("10Lh8"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10Lhi"), StringDecoder.decode("10LhC"), StringDecoder.decode("10LhR"), StringDecoder.decode("10Lhp"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10Lh9"), StringDecoder.decode("10LhZ"), StringDecoder.decode("10Lhq"), StringDecoder.decode("10L1r"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10L1h"), StringDecoder.decode("10L11"), StringDecoder.decode("10L10"), StringDecoder.decode("10L1X"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10L1I"), StringDecoder.decode("10L12"), StringDecoder.decode("10L1o"), StringDecoder.decode("10L17"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10L1J"), StringDecoder.decode("10L1F"), StringDecoder.decode("10L1l"), StringDecoder.decode("10L13"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10L14"), StringDecoder.decode("10L1D"), StringDecoder.decode("10L1B"), StringDecoder.decode("10L1U"));
                SqlStatements.executeAll(_db, StringDecoder.decode("10L1K"), StringDecoder.decode("10L1g"), StringDecoder.decode("10L1j"), StringDecoder.decode("10L1S"));
                _db.execute(StringDecoder.decode("10L1G"));
                _db.execute(StringDecoder.decode("10L1u"));
                // Drop callbacks are told only after all 38 statements above have run, so every
                // callback sees the schema as these statements left it. callbacksForDrop returns
                // the inherited callbacks field, and the null check skips notification when that
                // field holds no list.
                List list = CoreDatabase_Impl.callbacksForDrop(CoreDatabase_Impl.this);
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((BaseDatabase.Callback) it.next()).onTablesDropped(_db);
                    }
                }
            }

            @Override
            public void onCreate(@NotNullable SqlDatabase _db) {
                // onCreate runs no SQL of its own. It only forwards the connection to each
                // registered callback's onCreate, in list order, and does nothing when the
                // callbacks field is null.
                List list = CoreDatabase_Impl.callbacksForCreate(CoreDatabase_Impl.this);
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((BaseDatabase.Callback) it.next()).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(@NotNullable SqlDatabase _db) {
                // Stores the connection in the inherited database field before anything else, so
                // onDatabaseOpened and the open callbacks below already find the field set to this
                // connection.
                CoreDatabase_Impl.setDatabase(CoreDatabase_Impl.this, _db);
                // A decoded statement runs on every open, after the field is set but before
                // onDatabaseOpened and before any callback. Both therefore work with a connection
                // on which this statement has already executed.
                _db.execute(StringDecoder.decode("10L1a"));
                // Called directly rather than through the static notifyDatabaseOpened helper; both
                // reach the same inherited onDatabaseOpened method with the same connection.
                CoreDatabase_Impl.this.onDatabaseOpened(_db);
                // Open callbacks come last, so each receives a connection that is already stored,
                // has run the decoded statement, and has passed through onDatabaseOpened; a null
                // list means no callback is notified.
                List list = CoreDatabase_Impl.callbacksForOpen(CoreDatabase_Impl.this);
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((BaseDatabase.Callback) it.next()).onOpen(_db);
                    }
                }
            }

            // Nothing runs after migrations here; any work needed once migrations finish must be
            // added to this hook or to a registered callback.
            @Override
            public void afterMigration(@NotNullable SqlDatabase _db) {
            }

            @Override
            public void beforeMigration(@NotNullable SqlDatabase _db) {
                // Passes the connection to DatabaseTriggers.dropSyncTriggers before any migration
                // step runs. afterMigration above does nothing to undo or repeat that call.
                DatabaseTriggers.dropSyncTriggers(_db);
            }

            // Checks the live file against 36 expected table layouts and then 2 view definitions,
            // in the written order. Each table step builds a TableSchema from a column map, a
            // foreign-key set and an index set, and reads the actual one with TableSchema.read on
            // the same connection. It returns a failed ValidationResult as soon as equals reports
            // a difference, so tables after the first mismatch are not examined. Failure text
            // comes from MismatchMessages.format with a decoded prefix, the expected schema, a
            // shared separator and the found schema.
            @Override
            @NotNullable
            public SchemaOpenHelper.ValidationResult validate(@NotNullable SqlDatabase _db) {
                // Every table block has the same shape: the HashMap capacity equals the number of
                // columns, counting the last one that ColumnMaps.putColumn inserts. Here one put
                // plus the putColumn column gives 2. HashMap capacity is only a sizing hint, so a
                // wrong number affects resizing but not which columns are compared.
                HashMap<String, TableSchema.Column> columns = new HashMap<>(2);
                columns.put(StringDecoder.decode("10L1T"), new TableSchema.Column(StringDecoder.decode("10L1d"), StringDecoder.decode("10L15"), true, 1, null, 1));
                // ColumnMaps.putColumn adds the final column and returns the set used as the
                // foreign keys. Its last argument is 0 in each block with no addForeignKey call
                // after it and 1 in each block that adds one, so this first table declares none.
                HashSet foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L1v"), new TableSchema.Column(StringDecoder.decode("10L1H"), StringDecoder.decode("10L1O"), true, 0, null, 1), 0);
                // With no foreign key there is no addForeignKey call to return an index set, so
                // the set is created directly; capacity 0 matches the fact that no Index is added
                // for this table.
                HashSet indices = new HashSet<TableSchema.Index>(0);
                // The expected schema bundles a decoded name with the columns, foreign keys and
                // indices just built, and the live counterpart comes from TableSchema.read with a
                // separate decoded name.
                TableSchema expected = new TableSchema(StringDecoder.decode("10L1w"), columns, foreignKeys, indices);
                TableSchema found = TableSchema.read(_db, StringDecoder.decode("10L1Y"));
                // On a mismatch the method returns at once. Every failure message in the table
                // checks uses the same separator string, passed between the expected and the found
                // schema.
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L1E"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Second table: five plain puts plus the putColumn column give capacity 6. The
                // column added by putColumn is the only one in this block whose fifth Column
                // argument is a decoded string rather than null. Three of the six Column objects
                // carry false as their boolean.
                columns = new HashMap<>(6);
                columns.put(StringDecoder.decode("10L1x"), new TableSchema.Column(StringDecoder.decode("10L1b"), StringDecoder.decode("10L16"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10L1k"), new TableSchema.Column(StringDecoder.decode("10L1M"), StringDecoder.decode("10L1z"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L1f"), new TableSchema.Column(StringDecoder.decode("10L1L"), StringDecoder.decode("10L1V"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10L1e"), new TableSchema.Column(StringDecoder.decode("10L1m"), StringDecoder.decode("10L1y"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10L1A"), new TableSchema.Column(StringDecoder.decode("10L1Q"), StringDecoder.decode("10L1n"), false, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L1t"), new TableSchema.Column(StringDecoder.decode("10L1P"), StringDecoder.decode("10L1N"), true, 0, StringDecoder.decode("10L1W"), 1), 0);
                indices = new HashSet<TableSchema.Index>(0);
                expected = new TableSchema(StringDecoder.decode("10L1c"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10L18"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L1i"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Single-column table: capacity 1 holds only the putColumn column, and putColumn's
                // trailing 1 matches the one foreign key added on the next line.
                columns = new HashMap<>(1);
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L1p"), new TableSchema.Column(StringDecoder.decode("10L1C"), StringDecoder.decode("10L1R"), true, 1, null, 1), 1);
                // addForeignKey adds the key and returns the index set. Its trailing number equals
                // the number of Index objects added after it in every block here, so 0 means this
                // table has no index. The key's two lists have equal length and pair one column
                // each, both named by the same decoded string.
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10L19"), StringDecoder.decode("10L1Z"), StringDecoder.decode("10L1q"), Arrays.asList(StringDecoder.decode("10L1p")), Arrays.asList(StringDecoder.decode("10L1p"))), 0);
                expected = new TableSchema(StringDecoder.decode("10L0r"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10L0h"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L01"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Twelve columns: eleven puts plus the putColumn column. Only the Column under key
                // 10L0S carries a decoded fifth argument instead of null, and only 10L0I has
                // integer slot 1.
                columns = new HashMap<>(12);
                columns.put(StringDecoder.decode("10L0I"), new TableSchema.Column(StringDecoder.decode("10L00"), StringDecoder.decode("10L0X"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10L1T"), new TableSchema.Column(StringDecoder.decode("10L02"), StringDecoder.decode("10L0o"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L0F"), new TableSchema.Column(StringDecoder.decode("10L07"), StringDecoder.decode("10L0J"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10L04"), new TableSchema.Column(StringDecoder.decode("10L0l"), StringDecoder.decode("10L03"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10L0U"), new TableSchema.Column(StringDecoder.decode("10L0D"), StringDecoder.decode("10L0B"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10L0S"), new TableSchema.Column(StringDecoder.decode("10L0g"), StringDecoder.decode("10L0j"), true, 0, StringDecoder.decode("10L0K"), 1));
                columns.put(StringDecoder.decode("10L0a"), new TableSchema.Column(StringDecoder.decode("10L0G"), StringDecoder.decode("10L0u"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10L0T"), new TableSchema.Column(StringDecoder.decode("10L0d"), StringDecoder.decode("10L05"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10L0v"), new TableSchema.Column(StringDecoder.decode("10L0H"), StringDecoder.decode("10L0O"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10L0s"), new TableSchema.Column(StringDecoder.decode("10L0w"), StringDecoder.decode("10L0Y"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10L06"), new TableSchema.Column(StringDecoder.decode("10L0E"), StringDecoder.decode("10L0b"), false, 0, null, 1));
                // The putColumn column here carries false and slot 0. The trailing 1 announces the
                // single foreign key on the next line.
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L0z"), new TableSchema.Column(StringDecoder.decode("10L0x"), StringDecoder.decode("10L0M"), false, 0, null, 1), 1);
                // The foreign key pairs key 10L1T with 10L1T, and the trailing 1 matches the one
                // Index added just below.
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10L0k"), StringDecoder.decode("10L0L"), StringDecoder.decode("10L0V"), Arrays.asList(StringDecoder.decode("10L1T")), Arrays.asList(StringDecoder.decode("10L1T"))), 1);
                Object indexCompanion = TableSchema.Index.Companion;
                // An Index takes a name, a boolean, the indexed columns and a second list with one
                // entry per column. Every Index in this method fills that second list with the
                // decoded 10L0f string, so a two-column index repeats it twice and a three-column
                // index three times.
                indices.add(new TableSchema.Index(StringDecoder.decode("10L0m"), false, Arrays.asList(StringDecoder.decode("10L1T")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10L0y"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10L0e"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L0Q"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Two columns with integer slots 1 and 2 and no foreign key. Each of the two
                // indices covers one of those columns, so the index set capacity is 2.
                columns = new HashMap<>(2);
                columns.put(StringDecoder.decode("10L0I"), new TableSchema.Column(StringDecoder.decode("10L0n"), StringDecoder.decode("10L0A"), true, 1, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L1x"), new TableSchema.Column(StringDecoder.decode("10L0W"), StringDecoder.decode("10L0P"), true, 2, null, 1), 0);
                indices = new HashSet<TableSchema.Index>(2);
                indices.add(new TableSchema.Index(StringDecoder.decode("10L0N"), false, Arrays.asList(StringDecoder.decode("10L1x")), Arrays.asList(StringDecoder.decode("10L0f"))));
                indices.add(new TableSchema.Index(StringDecoder.decode("10L0t"), false, Arrays.asList(StringDecoder.decode("10L0I")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10L0c"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10L08"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L0i"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Same shape as the previous table: slots 1 and 2 on keys 10L1p and 10L1x, no
                // foreign key, and one unflagged index on each of the two columns.
                columns = new HashMap<>(2);
                columns.put(StringDecoder.decode("10L1p"), new TableSchema.Column(StringDecoder.decode("10L0C"), StringDecoder.decode("10L0R"), true, 1, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L1x"), new TableSchema.Column(StringDecoder.decode("10L0p"), StringDecoder.decode("10L09"), true, 2, null, 1), 0);
                indices = new HashSet<TableSchema.Index>(2);
                indices.add(new TableSchema.Index(StringDecoder.decode("10L0Z"), false, Arrays.asList(StringDecoder.decode("10L1x")), Arrays.asList(StringDecoder.decode("10L0f"))));
                indices.add(new TableSchema.Index(StringDecoder.decode("10L0q"), false, Arrays.asList(StringDecoder.decode("10L1p")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10LXr"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10LXh"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10LX1"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Two columns with slots 1 and 2 again, but only the 10L1x column is indexed,
                // which the index set capacity of 1 reflects.
                columns = new HashMap<>(2);
                columns.put(StringDecoder.decode("10LXI"), new TableSchema.Column(StringDecoder.decode("10LX0"), StringDecoder.decode("10LXX"), true, 1, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L1x"), new TableSchema.Column(StringDecoder.decode("10LX2"), StringDecoder.decode("10LXo"), true, 2, null, 1), 0);
                indices = new HashSet<TableSchema.Index>(1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10LX7"), false, Arrays.asList(StringDecoder.decode("10L1x")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10LXJ"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10LXF"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10LXl"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Six columns with no foreign key and no index. Only the putColumn column under
                // 10LXw has slot 1; the other five have 0, and 10LXH carries a decoded fifth
                // argument.
                columns = new HashMap<>(6);
                columns.put(StringDecoder.decode("10LXD"), new TableSchema.Column(StringDecoder.decode("10LX3"), StringDecoder.decode("10LX4"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LXK"), new TableSchema.Column(StringDecoder.decode("10LXB"), StringDecoder.decode("10LXU"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LXS"), new TableSchema.Column(StringDecoder.decode("10LXg"), StringDecoder.decode("10LXj"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10LXa"), new TableSchema.Column(StringDecoder.decode("10LXG"), StringDecoder.decode("10LXu"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LXH"), new TableSchema.Column(StringDecoder.decode("10LX5"), StringDecoder.decode("10LXT"), true, 0, StringDecoder.decode("10LXd"), 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10LXw"), new TableSchema.Column(StringDecoder.decode("10LXO"), StringDecoder.decode("10LXv"), true, 1, null, 1), 0);
                indices = new HashSet<TableSchema.Index>(0);
                expected = new TableSchema(StringDecoder.decode("10LXY"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10LXs"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10LXE"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Eleven columns: ten puts plus putColumn. 10L1p has slot 1, and 10LX9 carries a
                // decoded fifth argument. One foreign key pairs 10LXk with 10L0I, and its trailing
                // 2 matches the two indices added below.
                columns = new HashMap<>(11);
                columns.put(StringDecoder.decode("10LXx"), new TableSchema.Column(StringDecoder.decode("10LXb"), StringDecoder.decode("10LX6"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LXk"), new TableSchema.Column(StringDecoder.decode("10LXM"), StringDecoder.decode("10LXz"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L0I"), new TableSchema.Column(StringDecoder.decode("10LXL"), StringDecoder.decode("10LXV"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LXy"), new TableSchema.Column(StringDecoder.decode("10LXf"), StringDecoder.decode("10LXm"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LXn"), new TableSchema.Column(StringDecoder.decode("10LXe"), StringDecoder.decode("10LXQ"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10LXP"), new TableSchema.Column(StringDecoder.decode("10LXA"), StringDecoder.decode("10LXW"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LXc"), new TableSchema.Column(StringDecoder.decode("10LXN"), StringDecoder.decode("10LXt"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L1p"), new TableSchema.Column(StringDecoder.decode("10LX8"), StringDecoder.decode("10LXi"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10LX9"), new TableSchema.Column(StringDecoder.decode("10LXR"), StringDecoder.decode("10LXp"), true, 0, StringDecoder.decode("10LXC"), 1));
                columns.put(StringDecoder.decode("10LIr"), new TableSchema.Column(StringDecoder.decode("10LXZ"), StringDecoder.decode("10LXq"), false, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10LI0"), new TableSchema.Column(StringDecoder.decode("10LIh"), StringDecoder.decode("10LI1"), false, 0, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10LIX"), StringDecoder.decode("10LII"), StringDecoder.decode("10LI2"), Arrays.asList(StringDecoder.decode("10LXk")), Arrays.asList(StringDecoder.decode("10L0I"))), 2);
                // Both indices in this block carry true as their boolean and start with key 10LXk.
                // Each covers two columns, so each order list has two entries.
                indices.add(new TableSchema.Index(StringDecoder.decode("10LI7"), true, Arrays.asList(StringDecoder.decode("10LXk"), StringDecoder.decode("10LIo")), Arrays.asList(StringDecoder.decode("10L0f"), StringDecoder.decode("10L0f"))));
                indices.add(new TableSchema.Index(StringDecoder.decode("10LIJ"), true, Arrays.asList(StringDecoder.decode("10LXk"), StringDecoder.decode("10L0I")), Arrays.asList(StringDecoder.decode("10L0f"), StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10LIF"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10LIl"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10LI3"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Six columns with slot 1 on 10L1p. The foreign key pairs 10L1p with itself by
                // name, and the only index, flagged true, spans two columns.
                columns = new HashMap<>(6);
                columns.put(StringDecoder.decode("10L1p"), new TableSchema.Column(StringDecoder.decode("10LI4"), StringDecoder.decode("10LID"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10LIK"), new TableSchema.Column(StringDecoder.decode("10LIB"), StringDecoder.decode("10LIU"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LIS"), new TableSchema.Column(StringDecoder.decode("10LIg"), StringDecoder.decode("10LIj"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LIa"), new TableSchema.Column(StringDecoder.decode("10LIG"), StringDecoder.decode("10LIu"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10LIT"), new TableSchema.Column(StringDecoder.decode("10LId"), StringDecoder.decode("10LI5"), false, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10LIv"), new TableSchema.Column(StringDecoder.decode("10LIH"), StringDecoder.decode("10LIO"), false, 0, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10LIw"), StringDecoder.decode("10LIY"), StringDecoder.decode("10LIs"), Arrays.asList(StringDecoder.decode("10L1p")), Arrays.asList(StringDecoder.decode("10L1p"))), 1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10LIb"), true, Arrays.asList(StringDecoder.decode("10L1p"), StringDecoder.decode("10LIE")), Arrays.asList(StringDecoder.decode("10L0f"), StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10LI6"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10LIx"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10LIM"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Four columns. Here 10L1p has slot 0 and the putColumn column 10LIA has slot 1,
                // unlike earlier tables where 10L1p held slot 1. One unflagged index covers 10L1p.
                columns = new HashMap<>(4);
                columns.put(StringDecoder.decode("10L1p"), new TableSchema.Column(StringDecoder.decode("10LIz"), StringDecoder.decode("10LIk"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LIf"), new TableSchema.Column(StringDecoder.decode("10LIL"), StringDecoder.decode("10LIV"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LIe"), new TableSchema.Column(StringDecoder.decode("10LIm"), StringDecoder.decode("10LIy"), true, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10LIA"), new TableSchema.Column(StringDecoder.decode("10LIQ"), StringDecoder.decode("10LIn"), true, 1, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10LIW"), StringDecoder.decode("10LIP"), StringDecoder.decode("10LIN"), Arrays.asList(StringDecoder.decode("10L1p")), Arrays.asList(StringDecoder.decode("10L1p"))), 1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10LIt"), false, Arrays.asList(StringDecoder.decode("10L1p")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10LIc"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10LI8"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10LIi"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Eight columns: seven puts plus putColumn, with 10LXw at slot 1 and 10L27
                // carrying a decoded fifth argument. The foreign key pairs 10L2l with 10L1p, and
                // one unflagged index covers 10L2l.
                columns = new HashMap<>(8);
                columns.put(StringDecoder.decode("10LXw"), new TableSchema.Column(StringDecoder.decode("10LIC"), StringDecoder.decode("10LIR"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10LIZ"), new TableSchema.Column(StringDecoder.decode("10LIp"), StringDecoder.decode("10LI9"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L2h"), new TableSchema.Column(StringDecoder.decode("10LIq"), StringDecoder.decode("10L2r"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L2X"), new TableSchema.Column(StringDecoder.decode("10L21"), StringDecoder.decode("10L20"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L27"), new TableSchema.Column(StringDecoder.decode("10L22"), StringDecoder.decode("10L2o"), true, 0, StringDecoder.decode("10L2I"), 1));
                columns.put(StringDecoder.decode("10L2l"), new TableSchema.Column(StringDecoder.decode("10L2J"), StringDecoder.decode("10L2F"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L2D"), new TableSchema.Column(StringDecoder.decode("10L23"), StringDecoder.decode("10L24"), false, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L2K"), new TableSchema.Column(StringDecoder.decode("10L2B"), StringDecoder.decode("10L2U"), false, 0, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10L2g"), StringDecoder.decode("10L2j"), StringDecoder.decode("10L2S"), Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L1p"))), 1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10L2G"), false, Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10L2u"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10L2a"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L2d"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Three columns: two puts plus putColumn give capacity 3. The block repeats the
                // 10L2l-to-10L1p pairing and has a single index on 10L2l.
                columns = new HashMap<>(3);
                columns.put(StringDecoder.decode("10LXw"), new TableSchema.Column(StringDecoder.decode("10L25"), StringDecoder.decode("10L2T"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10L2v"), new TableSchema.Column(StringDecoder.decode("10L2H"), StringDecoder.decode("10L2O"), true, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L2l"), new TableSchema.Column(StringDecoder.decode("10L2w"), StringDecoder.decode("10L2Y"), true, 0, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10L2s"), StringDecoder.decode("10L2E"), StringDecoder.decode("10L2b"), Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L1p"))), 1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10L26"), false, Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10L2x"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10L2M"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L2z"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Six columns with slots 1 and 2 on 10L2V and 10L2R and no foreign key or index.
                // The 10L28 column is the one with a decoded fifth argument and false as its
                // boolean.
                columns = new HashMap<>(6);
                columns.put(StringDecoder.decode("10L2V"), new TableSchema.Column(StringDecoder.decode("10L2k"), StringDecoder.decode("10L2L"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10L2y"), new TableSchema.Column(StringDecoder.decode("10L2f"), StringDecoder.decode("10L2m"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10L2n"), new TableSchema.Column(StringDecoder.decode("10L2e"), StringDecoder.decode("10L2Q"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L2P"), new TableSchema.Column(StringDecoder.decode("10L2A"), StringDecoder.decode("10L2W"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L28"), new TableSchema.Column(StringDecoder.decode("10L2t"), StringDecoder.decode("10L2c"), false, 0, StringDecoder.decode("10L2N"), 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L2R"), new TableSchema.Column(StringDecoder.decode("10L2i"), StringDecoder.decode("10L2C"), true, 2, null, 1), 0);
                indices = new HashSet<TableSchema.Index>(0);
                expected = new TableSchema(StringDecoder.decode("10L2p"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10L29"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L2Z"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Two columns with slots 1 and 2 and no foreign key. One index covers 10L2V,
                // matching the set capacity of 1.
                columns = new HashMap<>(2);
                columns.put(StringDecoder.decode("10L1p"), new TableSchema.Column(StringDecoder.decode("10L2q"), StringDecoder.decode("10Lor"), true, 1, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L2V"), new TableSchema.Column(StringDecoder.decode("10Loh"), StringDecoder.decode("10Lo1"), true, 2, null, 1), 0);
                indices = new HashSet<TableSchema.Index>(1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10Lo0"), false, Arrays.asList(StringDecoder.decode("10L2V")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10LoX"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10LoI"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10Lo2"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Five columns, where the putColumn column 10L2l has slot 2 alongside 10LXw at
                // slot 1. The foreign key pairs 10L2l with 10L1p, followed by one index on 10L2l.
                columns = new HashMap<>(5);
                columns.put(StringDecoder.decode("10LXw"), new TableSchema.Column(StringDecoder.decode("10Loo"), StringDecoder.decode("10Lo7"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10Lol"), new TableSchema.Column(StringDecoder.decode("10LoJ"), StringDecoder.decode("10LoF"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LoD"), new TableSchema.Column(StringDecoder.decode("10Lo3"), StringDecoder.decode("10Lo4"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LoK"), new TableSchema.Column(StringDecoder.decode("10LoB"), StringDecoder.decode("10LoU"), false, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L2l"), new TableSchema.Column(StringDecoder.decode("10Log"), StringDecoder.decode("10Loj"), true, 2, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10LoS"), StringDecoder.decode("10LoG"), StringDecoder.decode("10Lou"), Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L1p"))), 1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10Loa"), false, Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10Lod"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10Lo5"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10LoT"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Eight columns: seven puts plus putColumn. The foreign key's trailing 2 matches
                // two indices: an unflagged one on 10L2l and a flagged two-column one whose order
                // list has two entries.
                columns = new HashMap<>(8);
                columns.put(StringDecoder.decode("10Lov"), new TableSchema.Column(StringDecoder.decode("10LoH"), StringDecoder.decode("10LoO"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10L2y"), new TableSchema.Column(StringDecoder.decode("10Low"), StringDecoder.decode("10LoY"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10Lob"), new TableSchema.Column(StringDecoder.decode("10Los"), StringDecoder.decode("10LoE"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LoM"), new TableSchema.Column(StringDecoder.decode("10Lo6"), StringDecoder.decode("10Lox"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LoL"), new TableSchema.Column(StringDecoder.decode("10Loz"), StringDecoder.decode("10Lok"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10Lom"), new TableSchema.Column(StringDecoder.decode("10LoV"), StringDecoder.decode("10Lof"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10Lol"), new TableSchema.Column(StringDecoder.decode("10Loy"), StringDecoder.decode("10Loe"), true, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L2l"), new TableSchema.Column(StringDecoder.decode("10LoQ"), StringDecoder.decode("10Lon"), true, 0, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10LoA"), StringDecoder.decode("10LoW"), StringDecoder.decode("10LoP"), Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L1p"))), 2);
                indices.add(new TableSchema.Index(StringDecoder.decode("10LoN"), false, Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L0f"))));
                indices.add(new TableSchema.Index(StringDecoder.decode("10Loc"), true, Arrays.asList(StringDecoder.decode("10L2l"), StringDecoder.decode("10Lot")), Arrays.asList(StringDecoder.decode("10L0f"), StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10Lo8"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10Loi"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10LoC"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Seven columns: six puts plus putColumn, with 10LXw at slot 1. Two indices follow
                // the 10L2l foreign key; the flagged one spans 10L2l and 10LXw in that order.
                columns = new HashMap<>(7);
                columns.put(StringDecoder.decode("10LXw"), new TableSchema.Column(StringDecoder.decode("10LoR"), StringDecoder.decode("10Lop"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10L2y"), new TableSchema.Column(StringDecoder.decode("10Lo9"), StringDecoder.decode("10LoZ"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L7h"), new TableSchema.Column(StringDecoder.decode("10Loq"), StringDecoder.decode("10L7r"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10L7X"), new TableSchema.Column(StringDecoder.decode("10L71"), StringDecoder.decode("10L70"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L7o"), new TableSchema.Column(StringDecoder.decode("10L7I"), StringDecoder.decode("10L72"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L2l"), new TableSchema.Column(StringDecoder.decode("10L77"), StringDecoder.decode("10L7J"), true, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L73"), new TableSchema.Column(StringDecoder.decode("10L7F"), StringDecoder.decode("10L7l"), false, 0, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10L74"), StringDecoder.decode("10L7D"), StringDecoder.decode("10L7B"), Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L1p"))), 2);
                indices.add(new TableSchema.Index(StringDecoder.decode("10L7U"), false, Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L0f"))));
                indices.add(new TableSchema.Index(StringDecoder.decode("10L7K"), true, Arrays.asList(StringDecoder.decode("10L2l"), StringDecoder.decode("10LXw")), Arrays.asList(StringDecoder.decode("10L0f"), StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10L7g"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10L7j"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L7S"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Eleven columns with no foreign key, where 10LXk has slot 2 next to 10Lol at slot
                // 1. The flagged index spans three columns, so its order list holds three entries.
                columns = new HashMap<>(11);
                columns.put(StringDecoder.decode("10Lol"), new TableSchema.Column(StringDecoder.decode("10L7G"), StringDecoder.decode("10L7u"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10L75"), new TableSchema.Column(StringDecoder.decode("10L7a"), StringDecoder.decode("10L7d"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L7O"), new TableSchema.Column(StringDecoder.decode("10L7T"), StringDecoder.decode("10L7H"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L7Y"), new TableSchema.Column(StringDecoder.decode("10L7v"), StringDecoder.decode("10L7w"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L7b"), new TableSchema.Column(StringDecoder.decode("10L7s"), StringDecoder.decode("10L7E"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L7M"), new TableSchema.Column(StringDecoder.decode("10L76"), StringDecoder.decode("10L7x"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L7L"), new TableSchema.Column(StringDecoder.decode("10L7z"), StringDecoder.decode("10L7k"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L7y"), new TableSchema.Column(StringDecoder.decode("10L7f"), StringDecoder.decode("10L7m"), true, 0, StringDecoder.decode("10L7V"), 1));
                columns.put(StringDecoder.decode("10LXk"), new TableSchema.Column(StringDecoder.decode("10L7e"), StringDecoder.decode("10L7Q"), true, 2, null, 1));
                columns.put(StringDecoder.decode("10L7W"), new TableSchema.Column(StringDecoder.decode("10L7n"), StringDecoder.decode("10L7A"), false, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L7t"), new TableSchema.Column(StringDecoder.decode("10L7P"), StringDecoder.decode("10L7N"), true, 0, null, 1), 0);
                indices = new HashSet<TableSchema.Index>(2);
                indices.add(new TableSchema.Index(StringDecoder.decode("10L7c"), false, Arrays.asList(StringDecoder.decode("10LXk")), Arrays.asList(StringDecoder.decode("10L0f"))));
                indices.add(new TableSchema.Index(StringDecoder.decode("10L78"), true, Arrays.asList(StringDecoder.decode("10Lol"), StringDecoder.decode("10LXk"), StringDecoder.decode("10L7W")), Arrays.asList(StringDecoder.decode("10L0f"), StringDecoder.decode("10L0f"), StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10L7i"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10L7C"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L7R"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Seven columns. This foreign key pairs two columns per side, 10L7W and 10LXk in
                // the same order, and the single index covers the same two columns.
                columns = new HashMap<>(7);
                columns.put(StringDecoder.decode("10L7Z"), new TableSchema.Column(StringDecoder.decode("10L7p"), StringDecoder.decode("10L79"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LJh"), new TableSchema.Column(StringDecoder.decode("10L7q"), StringDecoder.decode("10LJr"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LJX"), new TableSchema.Column(StringDecoder.decode("10LJ1"), StringDecoder.decode("10LJ0"), true, 2, null, 1));
                columns.put(StringDecoder.decode("10LJo"), new TableSchema.Column(StringDecoder.decode("10LJI"), StringDecoder.decode("10LJ2"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L0s"), new TableSchema.Column(StringDecoder.decode("10LJ7"), StringDecoder.decode("10LJJ"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L7W"), new TableSchema.Column(StringDecoder.decode("10LJF"), StringDecoder.decode("10LJl"), true, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10LXk"), new TableSchema.Column(StringDecoder.decode("10LJ3"), StringDecoder.decode("10LJ4"), true, 1, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10LJD"), StringDecoder.decode("10LJB"), StringDecoder.decode("10LJU"), Arrays.asList(StringDecoder.decode("10L7W"), StringDecoder.decode("10LXk")), Arrays.asList(StringDecoder.decode("10L7W"), StringDecoder.decode("10LXk"))), 1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10LJK"), false, Arrays.asList(StringDecoder.decode("10L7W"), StringDecoder.decode("10LXk")), Arrays.asList(StringDecoder.decode("10L0f"), StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10LJg"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10LJj"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10LJS"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Three columns. The foreign key and the flagged index both use the same three
                // keys in the same order, and the trailing 2 matches the two indices added.
                columns = new HashMap<>(3);
                columns.put(StringDecoder.decode("10Lol"), new TableSchema.Column(StringDecoder.decode("10LJG"), StringDecoder.decode("10LJu"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L7W"), new TableSchema.Column(StringDecoder.decode("10LJa"), StringDecoder.decode("10LJd"), true, 1, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10LXk"), new TableSchema.Column(StringDecoder.decode("10LJ5"), StringDecoder.decode("10LJT"), true, 2, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10LJH"), StringDecoder.decode("10LJO"), StringDecoder.decode("10LJv"), Arrays.asList(StringDecoder.decode("10Lol"), StringDecoder.decode("10LXk"), StringDecoder.decode("10L7W")), Arrays.asList(StringDecoder.decode("10Lol"), StringDecoder.decode("10LXk"), StringDecoder.decode("10L7W"))), 2);
                indices.add(new TableSchema.Index(StringDecoder.decode("10LJw"), false, Arrays.asList(StringDecoder.decode("10LXk")), Arrays.asList(StringDecoder.decode("10L0f"))));
                indices.add(new TableSchema.Index(StringDecoder.decode("10LJY"), true, Arrays.asList(StringDecoder.decode("10Lol"), StringDecoder.decode("10LXk"), StringDecoder.decode("10L7W")), Arrays.asList(StringDecoder.decode("10L0f"), StringDecoder.decode("10L0f"), StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10LJs"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10LJE"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10LJb"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Two columns: one put plus putColumn. The foreign key pairs 10L2l with 10L1p, and
                // one index covers 10L2l.
                columns = new HashMap<>(2);
                columns.put(StringDecoder.decode("10LXw"), new TableSchema.Column(StringDecoder.decode("10LJ6"), StringDecoder.decode("10LJx"), true, 1, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L2l"), new TableSchema.Column(StringDecoder.decode("10LJM"), StringDecoder.decode("10LJz"), true, 0, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10LJk"), StringDecoder.decode("10LJL"), StringDecoder.decode("10LJV"), Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L1p"))), 1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10LJf"), false, Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10LJm"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10LJy"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10LJe"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Three columns with slot 1 on 10L2l. A foreign key pairs 10L2l with 10L1p, and
                // addForeignKey's trailing 0 means no index for this table.
                columns = new HashMap<>(3);
                columns.put(StringDecoder.decode("10L2l"), new TableSchema.Column(StringDecoder.decode("10LJQ"), StringDecoder.decode("10LJn"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10LJP"), new TableSchema.Column(StringDecoder.decode("10LJA"), StringDecoder.decode("10LJW"), true, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10LJc"), new TableSchema.Column(StringDecoder.decode("10LJN"), StringDecoder.decode("10LJt"), true, 0, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10LJ8"), StringDecoder.decode("10LJi"), StringDecoder.decode("10LJC"), Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L1p"))), 0);
                expected = new TableSchema(StringDecoder.decode("10LJR"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10LJp"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10LJ9"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Five columns, with the putColumn column 10LXw at slot 1 and 10L2l at slot 0. One
                // foreign key and one index both involve 10L2l.
                columns = new HashMap<>(5);
                columns.put(StringDecoder.decode("10L2l"), new TableSchema.Column(StringDecoder.decode("10LJZ"), StringDecoder.decode("10LJq"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LF1"), new TableSchema.Column(StringDecoder.decode("10LFr"), StringDecoder.decode("10LFh"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10LFI"), new TableSchema.Column(StringDecoder.decode("10LF0"), StringDecoder.decode("10LFX"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10LF7"), new TableSchema.Column(StringDecoder.decode("10LF2"), StringDecoder.decode("10LFo"), true, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10LXw"), new TableSchema.Column(StringDecoder.decode("10LFJ"), StringDecoder.decode("10LFF"), true, 1, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10LFl"), StringDecoder.decode("10LF3"), StringDecoder.decode("10LF4"), Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L1p"))), 1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10LFD"), false, Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10LFB"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10LFU"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10LFK"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Eight columns with slots 2 and 1 on 10LFS and 10LXw. The foreign key pairs 10LFS
                // with 10LXw, and the one index on 10LFS is flagged true.
                columns = new HashMap<>(8);
                columns.put(StringDecoder.decode("10LFS"), new TableSchema.Column(StringDecoder.decode("10LFg"), StringDecoder.decode("10LFj"), true, 2, null, 1));
                columns.put(StringDecoder.decode("10LXw"), new TableSchema.Column(StringDecoder.decode("10LFG"), StringDecoder.decode("10LFu"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10L0s"), new TableSchema.Column(StringDecoder.decode("10LFa"), StringDecoder.decode("10LFd"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LFH"), new TableSchema.Column(StringDecoder.decode("10LF5"), StringDecoder.decode("10LFT"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10L7Y"), new TableSchema.Column(StringDecoder.decode("10LFO"), StringDecoder.decode("10LFv"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10LFs"), new TableSchema.Column(StringDecoder.decode("10LFw"), StringDecoder.decode("10LFY"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LF6"), new TableSchema.Column(StringDecoder.decode("10LFE"), StringDecoder.decode("10LFb"), false, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10LFz"), new TableSchema.Column(StringDecoder.decode("10LFx"), StringDecoder.decode("10LFM"), true, 0, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10LFk"), StringDecoder.decode("10LFL"), StringDecoder.decode("10LFV"), Arrays.asList(StringDecoder.decode("10LFS")), Arrays.asList(StringDecoder.decode("10LXw"))), 1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10LFf"), true, Arrays.asList(StringDecoder.decode("10LFS")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10LFm"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10LFy"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10LFe"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Ten columns: nine puts plus putColumn. The foreign key pairs 10LFS with 10LXw as
                // in the previous table, but this index on 10LFS is unflagged.
                columns = new HashMap<>(10);
                columns.put(StringDecoder.decode("10LFS"), new TableSchema.Column(StringDecoder.decode("10LFQ"), StringDecoder.decode("10LFn"), true, 2, null, 1));
                columns.put(StringDecoder.decode("10LXw"), new TableSchema.Column(StringDecoder.decode("10LFA"), StringDecoder.decode("10LFW"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10L0s"), new TableSchema.Column(StringDecoder.decode("10LFP"), StringDecoder.decode("10LFN"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10LF8"), new TableSchema.Column(StringDecoder.decode("10LFt"), StringDecoder.decode("10LFc"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10L7Y"), new TableSchema.Column(StringDecoder.decode("10LFi"), StringDecoder.decode("10LFC"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10LF9"), new TableSchema.Column(StringDecoder.decode("10LFR"), StringDecoder.decode("10LFp"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10Llr"), new TableSchema.Column(StringDecoder.decode("10LFZ"), StringDecoder.decode("10LFq"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10Ll0"), new TableSchema.Column(StringDecoder.decode("10Llh"), StringDecoder.decode("10Ll1"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10Ll2"), new TableSchema.Column(StringDecoder.decode("10LlX"), StringDecoder.decode("10LlI"), false, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10LlJ"), new TableSchema.Column(StringDecoder.decode("10Llo"), StringDecoder.decode("10Ll7"), true, 0, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10LlF"), StringDecoder.decode("10Lll"), StringDecoder.decode("10Ll3"), Arrays.asList(StringDecoder.decode("10LFS")), Arrays.asList(StringDecoder.decode("10LXw"))), 1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10Ll4"), false, Arrays.asList(StringDecoder.decode("10LFS")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10LlD"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10LlB"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10LlU"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Twelve columns: eleven puts plus putColumn. The slots, the 10LFS-to-10LXw
                // foreign key and the unflagged 10LFS index match the previous table.
                columns = new HashMap<>(12);
                columns.put(StringDecoder.decode("10LFS"), new TableSchema.Column(StringDecoder.decode("10LlK"), StringDecoder.decode("10Llg"), true, 2, null, 1));
                columns.put(StringDecoder.decode("10LXw"), new TableSchema.Column(StringDecoder.decode("10Llj"), StringDecoder.decode("10LlS"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10L0s"), new TableSchema.Column(StringDecoder.decode("10LlG"), StringDecoder.decode("10Llu"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10Ll5"), new TableSchema.Column(StringDecoder.decode("10Lla"), StringDecoder.decode("10Lld"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10L7Y"), new TableSchema.Column(StringDecoder.decode("10LlT"), StringDecoder.decode("10LlH"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10Llw"), new TableSchema.Column(StringDecoder.decode("10LlO"), StringDecoder.decode("10Llv"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10LlE"), new TableSchema.Column(StringDecoder.decode("10LlY"), StringDecoder.decode("10Lls"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10Llx"), new TableSchema.Column(StringDecoder.decode("10Llb"), StringDecoder.decode("10Ll6"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10Llk"), new TableSchema.Column(StringDecoder.decode("10LlM"), StringDecoder.decode("10Llz"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10Llf"), new TableSchema.Column(StringDecoder.decode("10LlL"), StringDecoder.decode("10LlV"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10Lle"), new TableSchema.Column(StringDecoder.decode("10Llm"), StringDecoder.decode("10Lly"), false, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10LlA"), new TableSchema.Column(StringDecoder.decode("10LlQ"), StringDecoder.decode("10Lln"), true, 0, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10LlW"), StringDecoder.decode("10LlP"), StringDecoder.decode("10LlN"), Arrays.asList(StringDecoder.decode("10LFS")), Arrays.asList(StringDecoder.decode("10LXw"))), 1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10Llt"), false, Arrays.asList(StringDecoder.decode("10LFS")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10Llc"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10Ll8"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10Lli"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Two columns with slots 1 and 2. The foreign key names 10LFS on both sides, and
                // the index covers the other column, 10L2R.
                columns = new HashMap<>(2);
                columns.put(StringDecoder.decode("10LFS"), new TableSchema.Column(StringDecoder.decode("10LlC"), StringDecoder.decode("10LlR"), true, 1, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L2R"), new TableSchema.Column(StringDecoder.decode("10Llp"), StringDecoder.decode("10Ll9"), true, 2, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10LlZ"), StringDecoder.decode("10Llq"), StringDecoder.decode("10L3r"), Arrays.asList(StringDecoder.decode("10LFS")), Arrays.asList(StringDecoder.decode("10LFS"))), 1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10L3h"), false, Arrays.asList(StringDecoder.decode("10L2R")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10L31"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10L30"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L3X"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Two columns with slots 1 and 2. The foreign key names 10LXw on both sides, and
                // the single index covers 10L2V.
                columns = new HashMap<>(2);
                columns.put(StringDecoder.decode("10LXw"), new TableSchema.Column(StringDecoder.decode("10L3I"), StringDecoder.decode("10L32"), true, 1, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L2V"), new TableSchema.Column(StringDecoder.decode("10L3o"), StringDecoder.decode("10L37"), true, 2, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10L3J"), StringDecoder.decode("10L3F"), StringDecoder.decode("10L3l"), Arrays.asList(StringDecoder.decode("10LXw")), Arrays.asList(StringDecoder.decode("10LXw"))), 1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10L33"), false, Arrays.asList(StringDecoder.decode("10L2V")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10L34"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10L3D"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L3B"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Three columns. The foreign key pairs 10L2l with 10L1p, and a trailing 0 leaves
                // the table without an index.
                columns = new HashMap<>(3);
                columns.put(StringDecoder.decode("10L2l"), new TableSchema.Column(StringDecoder.decode("10L3U"), StringDecoder.decode("10L3K"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10L3S"), new TableSchema.Column(StringDecoder.decode("10L3g"), StringDecoder.decode("10L3j"), true, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L3a"), new TableSchema.Column(StringDecoder.decode("10L3G"), StringDecoder.decode("10L3u"), false, 0, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10L3d"), StringDecoder.decode("10L35"), StringDecoder.decode("10L3T"), Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L1p"))), 0);
                expected = new TableSchema(StringDecoder.decode("10L3H"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10L3O"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L3v"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Four columns with slot 1 on 10L2l. The foreign key names 10L2l on both sides,
                // and there is no index.
                columns = new HashMap<>(4);
                columns.put(StringDecoder.decode("10L2l"), new TableSchema.Column(StringDecoder.decode("10L3w"), StringDecoder.decode("10L3Y"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10L3b"), new TableSchema.Column(StringDecoder.decode("10L3s"), StringDecoder.decode("10L3E"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L3M"), new TableSchema.Column(StringDecoder.decode("10L36"), StringDecoder.decode("10L3x"), true, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L3L"), new TableSchema.Column(StringDecoder.decode("10L3z"), StringDecoder.decode("10L3k"), false, 0, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10L3V"), StringDecoder.decode("10L3f"), StringDecoder.decode("10L3m"), Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L2l"))), 0);
                expected = new TableSchema(StringDecoder.decode("10L3y"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10L3e"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L3Q"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Same shape as the previous table: four columns, 10L2l at slot 1, a self-named
                // foreign key on 10L2l and no index.
                columns = new HashMap<>(4);
                columns.put(StringDecoder.decode("10L2l"), new TableSchema.Column(StringDecoder.decode("10L3n"), StringDecoder.decode("10L3A"), true, 1, null, 1));
                columns.put(StringDecoder.decode("10L3N"), new TableSchema.Column(StringDecoder.decode("10L3W"), StringDecoder.decode("10L3P"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L38"), new TableSchema.Column(StringDecoder.decode("10L3t"), StringDecoder.decode("10L3c"), true, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L3R"), new TableSchema.Column(StringDecoder.decode("10L3i"), StringDecoder.decode("10L3C"), false, 0, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10L3p"), StringDecoder.decode("10L39"), StringDecoder.decode("10L3Z"), Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L2l"))), 0);
                expected = new TableSchema(StringDecoder.decode("10L3q"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10L4r"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L4h"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Seven columns, with the putColumn column 10LXw at slot 1 and 10L2l at slot 0.
                // The foreign key names 10L2l on both sides, and one index covers 10L2l.
                columns = new HashMap<>(7);
                columns.put(StringDecoder.decode("10L2l"), new TableSchema.Column(StringDecoder.decode("10L41"), StringDecoder.decode("10L40"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L42"), new TableSchema.Column(StringDecoder.decode("10L4X"), StringDecoder.decode("10L4I"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L4J"), new TableSchema.Column(StringDecoder.decode("10L4o"), StringDecoder.decode("10L47"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L43"), new TableSchema.Column(StringDecoder.decode("10L4F"), StringDecoder.decode("10L4l"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10L4B"), new TableSchema.Column(StringDecoder.decode("10L44"), StringDecoder.decode("10L4D"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10L4g"), new TableSchema.Column(StringDecoder.decode("10L4U"), StringDecoder.decode("10L4K"), false, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10LXw"), new TableSchema.Column(StringDecoder.decode("10L4j"), StringDecoder.decode("10L4S"), true, 1, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10L4G"), StringDecoder.decode("10L4u"), StringDecoder.decode("10L4a"), Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L2l"))), 1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10L4d"), false, Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10L45"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10L4T"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L4H"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Only the putColumn column fills this map, at slot 1. It is followed by a foreign
                // key pairing 10L2l with 10L1p and no index.
                columns = new HashMap<>(1);
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L2l"), new TableSchema.Column(StringDecoder.decode("10L4O"), StringDecoder.decode("10L4v"), true, 1, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10L4w"), StringDecoder.decode("10L4Y"), StringDecoder.decode("10L4s"), Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L1p"))), 0);
                expected = new TableSchema(StringDecoder.decode("10L4E"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10L4b"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L46"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Five columns with slot 1 on the putColumn column 10L4A. The foreign key names
                // 10L2l on both sides, and one index covers 10L2l.
                columns = new HashMap<>(5);
                columns.put(StringDecoder.decode("10L2l"), new TableSchema.Column(StringDecoder.decode("10L4x"), StringDecoder.decode("10L4M"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L2y"), new TableSchema.Column(StringDecoder.decode("10L4z"), StringDecoder.decode("10L4k"), true, 0, null, 1));
                columns.put(StringDecoder.decode("10L4f"), new TableSchema.Column(StringDecoder.decode("10L4L"), StringDecoder.decode("10L4V"), false, 0, null, 1));
                columns.put(StringDecoder.decode("10L4e"), new TableSchema.Column(StringDecoder.decode("10L4m"), StringDecoder.decode("10L4y"), true, 0, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L4A"), new TableSchema.Column(StringDecoder.decode("10L4Q"), StringDecoder.decode("10L4n"), true, 1, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10L4W"), StringDecoder.decode("10L4P"), StringDecoder.decode("10L4N"), Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L2l"))), 1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10L4t"), false, Arrays.asList(StringDecoder.decode("10L2l")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10L4c"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10L48"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10L4i"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Last table: two columns with slots 1 and 2, one foreign key and one index on
                // 10L2R. A mismatch here is the final table failure before the view checks.
                columns = new HashMap<>(2);
                columns.put(StringDecoder.decode("10L4p"), new TableSchema.Column(StringDecoder.decode("10L4C"), StringDecoder.decode("10L4R"), true, 1, null, 1));
                foreignKeys = ColumnMaps.putColumn(columns, StringDecoder.decode("10L2R"), new TableSchema.Column(StringDecoder.decode("10L49"), StringDecoder.decode("10L4Z"), true, 2, null, 1), 1);
                indices = ForeignKeySets.addForeignKey(foreignKeys, new TableSchema.ForeignKey(StringDecoder.decode("10LDh"), StringDecoder.decode("10LD1"), StringDecoder.decode("10LD0"), Arrays.asList(StringDecoder.decode("10L4q")), Arrays.asList(StringDecoder.decode("10LDr"))), 1);
                indices.add(new TableSchema.Index(StringDecoder.decode("10LDX"), false, Arrays.asList(StringDecoder.decode("10L2R")), Arrays.asList(StringDecoder.decode("10L0f"))));
                expected = new TableSchema(StringDecoder.decode("10LDI"), columns, foreignKeys, indices);
                found = TableSchema.read(_db, StringDecoder.decode("10LD2"));
                if (!expected.equals(found)) {
                    return new SchemaOpenHelper.ValidationResult(false, MismatchMessages.format(StringDecoder.decode("10LDo"), expected, StringDecoder.decode("10L1s"), found));
                }
                // Views are checked after every table. Each builds a ViewSchema from two decoded
                // strings and compares it with ViewSchema.read. The failure message is joined with
                // + rather than through MismatchMessages.format, so it depends on ViewSchema's
                // string form.
                ViewSchema expectedView = new ViewSchema(StringDecoder.decode("10LD7"), StringDecoder.decode("10LDJ"));
                ViewSchema foundView = ViewSchema.read(_db, StringDecoder.decode("10LDF"));
                if (!expectedView.equals(foundView)) {
                    return new SchemaOpenHelper.ValidationResult(false, StringDecoder.decode("10LDl") + expectedView + StringDecoder.decode("10L1s") + foundView);
                }
                // Second and last view check, with the same pattern and the same separator as the
                // first.
                expectedView = new ViewSchema(StringDecoder.decode("10LD3"), StringDecoder.decode("10LD4"));
                foundView = ViewSchema.read(_db, StringDecoder.decode("10LDD"));
                if (!expectedView.equals(foundView)) {
                    return new SchemaOpenHelper.ValidationResult(false, StringDecoder.decode("10LDB") + expectedView + StringDecoder.decode("10L1s") + foundView);
                }
                // Reached only when all 36 tables and both views compared equal; success carries a
                // null message.
                return new SchemaOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode("10LBh"), StringDecoder.decode("10LB1"));
        // The builder gets the context and file name straight from configuration and the wrapped
        // delegate as its callback. Without builder.callback the helper would have no schema hooks
        // to call.
        Context context = configuration.context;
        SqlDatabaseHelper.Configuration.Builder builder = SqlDatabaseHelper.Configuration.Companion.builder(context);
        builder.name = configuration.name;
        builder.callback = callback;
        return configuration.helperFactory.create(builder.build());
    }

    /**
     * callbacksForDrop, callbacksForCreate and callbacksForOpen all return the same inherited
     * callbacks field; the separate names only mark which delegate hook reads it. Each caller in
     * this class skips notification when the result is null.
     */
    public static List callbacksForDrop(CoreDatabase_Impl coreDatabase_Impl) {
        return coreDatabase_Impl.callbacks;
    }

    public static List callbacksForCreate(CoreDatabase_Impl coreDatabase_Impl) {
        return coreDatabase_Impl.callbacks;
    }

    /**
     * Writes the inherited database field and returns the same connection. onOpen calls it first,
     * so every later step in that hook sees the field already set.
     */
    public static SqlDatabase setDatabase(CoreDatabase_Impl coreDatabase_Impl, SqlDatabase database) {
        coreDatabase_Impl.database = database;
        return database;
    }

    /**
     * Static route to the inherited onDatabaseOpened; onOpen in this class calls onDatabaseOpened
     * directly rather than through this helper.
     */
    public static void notifyDatabaseOpened(CoreDatabase_Impl coreDatabase_Impl, SqlDatabase database) {
        coreDatabase_Impl.onDatabaseOpened(database);
    }

    public static List callbacksForOpen(CoreDatabase_Impl coreDatabase_Impl) {
        return coreDatabase_Impl.callbacks;
    }

    /**
     * Builds and returns an androidx.room.d from this database, an empty shadow-table map, a map
     * from two view names to sets of three table names each, and an array of 36 table names. The
     * array size matches the 36 tables validated and cleared, so a new table needs an entry here
     * as well.
     */
    @Override
    @NotNullable
    public androidx.room.d createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(2);
        // First view's set. The decoded 10LDu string also appears in the second set, so that name
        // is tied to both views.
        HashSet firstViewTables = new HashSet<>(3);
        firstViewTables.add(StringDecoder.decode("10LDS"));
        firstViewTables.add(StringDecoder.decode("10LDG"));
        firstViewTables.add(StringDecoder.decode("10LDu"));
        viewTables.put(StringDecoder.decode("10LDa"), firstViewTables);
        // Second view's set of three names, sharing 10LDu with the first; HashSet removes nothing
        // here because the three strings differ.
        HashSet secondViewTables = new HashSet<>(3);
        secondViewTables.add(StringDecoder.decode("10LDd"));
        secondViewTables.add(StringDecoder.decode("10LDu"));
        secondViewTables.add(StringDecoder.decode("10LD5"));
        viewTables.put(StringDecoder.decode("10LDT"), secondViewTables);
        Object trackerDefaults = androidx.room.d.q;
        // The array is passed as the last constructor argument; its 36 entries are separate from
        // the view map, which only names the two views and their table sets.
        String[] tableNames = new String[]{StringDecoder.decode("10LDv"), StringDecoder.decode("10LDw"), StringDecoder.decode("10LDY"), StringDecoder.decode("10LDs"), StringDecoder.decode("10LDE"), StringDecoder.decode("10LDb"), StringDecoder.decode("10LD6"), StringDecoder.decode("10LDx"), StringDecoder.decode("10LDM"), StringDecoder.decode("10LDz"), StringDecoder.decode("10LDk"), StringDecoder.decode("10LDL"), StringDecoder.decode("10LDV"), StringDecoder.decode("10LDf"), StringDecoder.decode("10LDm"), StringDecoder.decode("10LDy"), StringDecoder.decode("10LDe"), StringDecoder.decode("10LDQ"), StringDecoder.decode("10LDn"), StringDecoder.decode("10LDA"), StringDecoder.decode("10LDW"), StringDecoder.decode("10LDP"), StringDecoder.decode("10LDN"), StringDecoder.decode("10LDt"), StringDecoder.decode("10LDc"), StringDecoder.decode("10LD8"), StringDecoder.decode("10LDi"), StringDecoder.decode("10LDC"), StringDecoder.decode("10LDR"), StringDecoder.decode("10LDp"), StringDecoder.decode("10LD9"), StringDecoder.decode("10LDZ"), StringDecoder.decode("10LDq"), StringDecoder.decode("10LBr"), StringDecoder.decode("10LDH"), StringDecoder.decode("10LDO")};
        return new androidx.room.d(this, shadowTables, viewTables, tableNames);
    }

    /**
     * No auto-migration specs are required: a fresh empty set is returned on every call, which is
     * why getAutoMigrations never needs to look anything up in its spec map.
     */
    @Override
    @NotNullable
    public Set<Class<? extends MigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Maps each DAO interface to the converter classes it needs, one entry per DAO getter in this
     * class. Every entry is the immutable Collections.emptyList() except EntriesParticipantDao and
     * ConversationEntryDao, whose lists come from their Impl classes' requiredConverters. A new
     * DAO needs its own put here.
     */
    @Override
    @NotNullable
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap converters = new HashMap();
        converters.put(DeploymentDao.class, Collections.emptyList());
        converters.put(ParticipantDao.class, Collections.emptyList());
        converters.put(ParticipantMenuDao.class, Collections.emptyList());
        converters.put(ConversationDao.class, Collections.emptyList());
        converters.put(ConversationParticipantDao.class, Collections.emptyList());
        converters.put(ConversationEntryParticipantDao.class, Collections.emptyList());
        // The list for EntriesParticipantDao is taken from
        // EntriesParticipantDaoImpl.requiredConverters, so changing the converters that the Impl
        // uses is reflected here without editing this map.
        converters.put(EntriesParticipantDao.class, EntriesParticipantDaoImpl.requiredConverters());
        converters.put(NotificationTokenDao.class, Collections.emptyList());
        // ConversationEntryDao is the other DAO whose list comes from its Impl, through
        // ConversationEntryDaoImpl.requiredConverters.
        converters.put(ConversationEntryDao.class, ConversationEntryDaoImpl.requiredConverters());
        converters.put(MessageDao.class, Collections.emptyList());
        converters.put(EntriesDao.class, Collections.emptyList());
        converters.put(RoutingResultDao.class, Collections.emptyList());
        converters.put(RoutingWorkResultDao.class, Collections.emptyList());
        converters.put(OptionItemDao.class, Collections.emptyList());
        converters.put(OptionItemCrossRefDao.class, Collections.emptyList());
        converters.put(AttachmentDao.class, Collections.emptyList());
        converters.put(RichLinkDao.class, Collections.emptyList());
        converters.put(WebViewDao.class, Collections.emptyList());
        converters.put(PreChatFieldDao.class, Collections.emptyList());
        converters.put(ChoiceListValueDao.class, Collections.emptyList());
        converters.put(ChoiceListCrossRefDao.class, Collections.emptyList());
        converters.put(UnknownEntryDao.class, Collections.emptyList());
        converters.put(FormInputsDao.class, Collections.emptyList());
        converters.put(SingleInputSectionDao.class, Collections.emptyList());
        converters.put(SelectInputDao.class, Collections.emptyList());
        converters.put(DatePickerInputDao.class, Collections.emptyList());
        converters.put(TextInputDao.class, Collections.emptyList());
        converters.put(FormOptionItemCrossRefDao.class, Collections.emptyList());
        converters.put(FormOptionItemSelectionCrossRefDao.class, Collections.emptyList());
        converters.put(FormResponseDao.class, Collections.emptyList());
        converters.put(FormErrorDao.class, Collections.emptyList());
        converters.put(RecordResultDao.class, Collections.emptyList());
        converters.put(InputValueDao.class, Collections.emptyList());
        converters.put(CarouselDao.class, Collections.emptyList());
        converters.put(ItemWithInteractionsDao.class, Collections.emptyList());
        converters.put(ItemWithInteractionsCrossRefDao.class, Collections.emptyList());
        converters.put(CoreQueryDao.class, Collections.emptyList());
        return converters;
    }

    /**
     * Returns a new list of ten migration steps, added from AutoMigration5To6 up to
     * AutoMigration14To15 so that each step's end number is the next step's start. The steps are
     * built with no-argument constructors, so nothing is taken from autoMigrationSpecs, in line
     * with the empty set from getRequiredAutoMigrationSpecs.
     */
    @Override
    @NotNullable
    public List<SchemaMigration> getAutoMigrations(@NotNullable Map<Class<? extends MigrationSpec>, MigrationSpec> autoMigrationSpecs) {
        ArrayList<SchemaMigration> migrations = new ArrayList<>();
        // The list starts at the 5-to-6 step; no step that starts below 5 appears in it.
        migrations.add(new AutoMigration5To6());
        migrations.add(new AutoMigration6To7());
        migrations.add(new AutoMigration7To8());
        migrations.add(new AutoMigration8To9());
        migrations.add(new AutoMigration9To10());
        migrations.add(new AutoMigration10To11());
        migrations.add(new AutoMigration11To12());
        migrations.add(new AutoMigration12To13());
        migrations.add(new AutoMigration13To14());
        migrations.add(new AutoMigration14To15());
        return migrations;
    }

    /**
     * Returns one shared DeploymentDaoImpl per database instance, built on first call. Every
     * getter below repeats this exact double-checked pattern on its own field.
     */
    @Override
    public DeploymentDao deploymentDao() {
        DeploymentDao dao;
        // Fast path: once the DAO exists, one volatile read returns it without taking the lock.
        if (this.deploymentDao != null) {
            return this.deploymentDao;
        }
        // Slow path locks on this database instance, the monitor that every DAO getter here
        // shares. Two threads racing on first use therefore cannot both construct an Impl, though
        // first calls to different getters wait for each other briefly.
        synchronized (this) {
            // Re-check under the lock, because another thread may have stored the DAO between the
            // unlocked read and acquiring the monitor; without it a second Impl could replace the
            // first.
            if (this.deploymentDao == null) {
                // The Impl receives this database, so every DAO built here works against the same
                // instance and its current connection.
                this.deploymentDao = new DeploymentDaoImpl(this);
            }
            // The field is copied into a local while the lock is still held, and the method
            // returns that local value.
            dao = this.deploymentDao;
        }
        return dao;
    }

    /**
     * Same locking as deploymentDao, caching one ParticipantDaoImpl that receives this database.
     */
    @Override
    public ParticipantDao participantDao() {
        ParticipantDao dao;
        if (this.participantDao != null) {
            return this.participantDao;
        }
        synchronized (this) {
            if (this.participantDao == null) {
                this.participantDao = new ParticipantDaoImpl(this);
            }
            dao = this.participantDao;
        }
        return dao;
    }

    /**
     * ParticipantMenuDaoImpl is built at most once per instance, through the same volatile check
     * and lock on this.
     */
    @Override
    public ParticipantMenuDao participantMenuDao() {
        ParticipantMenuDao dao;
        if (this.participantMenuDao != null) {
            return this.participantMenuDao;
        }
        synchronized (this) {
            if (this.participantMenuDao == null) {
                this.participantMenuDao = new ParticipantMenuDaoImpl(this);
            }
            dao = this.participantMenuDao;
        }
        return dao;
    }

    /**
     * ConversationDao follows the shared pattern: unlocked read, then check and construct inside
     * synchronized(this).
     */
    @Override
    public ConversationDao conversationDao() {
        ConversationDao dao;
        if (this.conversationDao != null) {
            return this.conversationDao;
        }
        synchronized (this) {
            if (this.conversationDao == null) {
                this.conversationDao = new ConversationDaoImpl(this);
            }
            dao = this.conversationDao;
        }
        return dao;
    }

    /**
     * Caches ConversationParticipantDaoImpl. A racing second caller blocks on the monitor and then
     * finds the field already filled.
     */
    @Override
    public ConversationParticipantDao conversationParticipantDao() {
        ConversationParticipantDao dao;
        if (this.conversationParticipantDao != null) {
            return this.conversationParticipantDao;
        }
        synchronized (this) {
            if (this.conversationParticipantDao == null) {
                this.conversationParticipantDao = new ConversationParticipantDaoImpl(this);
            }
            dao = this.conversationParticipantDao;
        }
        return dao;
    }

    /**
     * Caches ConversationEntryParticipantDaoImpl with the same double-checked scheme on its
     * volatile field.
     */
    @Override
    public ConversationEntryParticipantDao conversationEntryParticipantDao() {
        ConversationEntryParticipantDao dao;
        if (this.conversationEntryParticipantDao != null) {
            return this.conversationEntryParticipantDao;
        }
        synchronized (this) {
            if (this.conversationEntryParticipantDao == null) {
                this.conversationEntryParticipantDao = new ConversationEntryParticipantDaoImpl(this);
            }
            dao = this.conversationEntryParticipantDao;
        }
        return dao;
    }

    /**
     * EntriesParticipantDaoImpl is built lazily here. The same Impl class also supplies the
     * converter list registered for this DAO in getRequiredTypeConverters.
     */
    @Override
    public EntriesParticipantDao entriesParticipantDao() {
        EntriesParticipantDao dao;
        if (this.entriesParticipantDao != null) {
            return this.entriesParticipantDao;
        }
        synchronized (this) {
            if (this.entriesParticipantDao == null) {
                this.entriesParticipantDao = new EntriesParticipantDaoImpl(this);
            }
            dao = this.entriesParticipantDao;
        }
        return dao;
    }

    /**
     * ConversationEntryDaoImpl is cached like the others, and its static requiredConverters feeds
     * the converter map for this DAO.
     */
    @Override
    public ConversationEntryDao conversationEntryDao() {
        ConversationEntryDao dao;
        if (this.conversationEntryDao != null) {
            return this.conversationEntryDao;
        }
        synchronized (this) {
            if (this.conversationEntryDao == null) {
                this.conversationEntryDao = new ConversationEntryDaoImpl(this);
            }
            dao = this.conversationEntryDao;
        }
        return dao;
    }

    /**
     * NotificationTokenDao comes from the same once-only construction under the lock shared by all
     * getters.
     */
    @Override
    public NotificationTokenDao notificationTokenDao() {
        NotificationTokenDao dao;
        if (this.notificationTokenDao != null) {
            return this.notificationTokenDao;
        }
        synchronized (this) {
            if (this.notificationTokenDao == null) {
                this.notificationTokenDao = new NotificationTokenDaoImpl(this);
            }
            dao = this.notificationTokenDao;
        }
        return dao;
    }

    /**
     * WebViewDaoImpl is created on first request and returned from the volatile field afterwards.
     */
    @Override
    public WebViewDao webViewDao() {
        WebViewDao dao;
        if (this.webViewDao != null) {
            return this.webViewDao;
        }
        synchronized (this) {
            if (this.webViewDao == null) {
                this.webViewDao = new WebViewDaoImpl(this);
            }
            dao = this.webViewDao;
        }
        return dao;
    }

    /**
     * MessageDao lookup takes the lock only while the field is still null.
     */
    @Override
    public MessageDao messageDao() {
        MessageDao dao;
        if (this.messageDao != null) {
            return this.messageDao;
        }
        synchronized (this) {
            if (this.messageDao == null) {
                this.messageDao = new MessageDaoImpl(this);
            }
            dao = this.messageDao;
        }
        return dao;
    }

    /**
     * RecordResultDaoImpl is built once and shared by every later caller of this getter.
     */
    @Override
    public RecordResultDao recordResultDao() {
        RecordResultDao dao;
        if (this.recordResultDao != null) {
            return this.recordResultDao;
        }
        synchronized (this) {
            if (this.recordResultDao == null) {
                this.recordResultDao = new RecordResultDaoImpl(this);
            }
            dao = this.recordResultDao;
        }
        return dao;
    }

    /**
     * OptionItemDao uses the common pattern; the null check inside the lock keeps construction
     * single.
     */
    @Override
    public OptionItemDao optionItemDao() {
        OptionItemDao dao;
        if (this.optionItemDao != null) {
            return this.optionItemDao;
        }
        synchronized (this) {
            if (this.optionItemDao == null) {
                this.optionItemDao = new OptionItemDaoImpl(this);
            }
            dao = this.optionItemDao;
        }
        return dao;
    }

    /**
     * Caches OptionItemCrossRefDaoImpl, built with this database as its only argument.
     */
    @Override
    public OptionItemCrossRefDao optionItemCrossRefDao() {
        OptionItemCrossRefDao dao;
        if (this.optionItemCrossRefDao != null) {
            return this.optionItemCrossRefDao;
        }
        synchronized (this) {
            if (this.optionItemCrossRefDao == null) {
                this.optionItemCrossRefDao = new OptionItemCrossRefDaoImpl(this);
            }
            dao = this.optionItemCrossRefDao;
        }
        return dao;
    }

    /**
     * InputValueDaoImpl is constructed lazily, with the volatile field as its cache.
     */
    @Override
    public InputValueDao inputValueDao() {
        InputValueDao dao;
        if (this.inputValueDao != null) {
            return this.inputValueDao;
        }
        synchronized (this) {
            if (this.inputValueDao == null) {
                this.inputValueDao = new InputValueDaoImpl(this);
            }
            dao = this.inputValueDao;
        }
        return dao;
    }

    /**
     * AttachmentDao is returned from the cache, or built under synchronized(this) on the first
     * call.
     */
    @Override
    public AttachmentDao attachmentDao() {
        AttachmentDao dao;
        if (this.attachmentDao != null) {
            return this.attachmentDao;
        }
        synchronized (this) {
            if (this.attachmentDao == null) {
                this.attachmentDao = new AttachmentDaoImpl(this);
            }
            dao = this.attachmentDao;
        }
        return dao;
    }

    /**
     * RichLinkDaoImpl follows the same single-construction path.
     */
    @Override
    public RichLinkDao richLinkDao() {
        RichLinkDao dao;
        if (this.richLinkDao != null) {
            return this.richLinkDao;
        }
        synchronized (this) {
            if (this.richLinkDao == null) {
                this.richLinkDao = new RichLinkDaoImpl(this);
            }
            dao = this.richLinkDao;
        }
        return dao;
    }

    /**
     * Caches PreChatFieldDaoImpl; callers after the first pay only the volatile read.
     */
    @Override
    public PreChatFieldDao preChatFieldDao() {
        PreChatFieldDao dao;
        if (this.preChatFieldDao != null) {
            return this.preChatFieldDao;
        }
        synchronized (this) {
            if (this.preChatFieldDao == null) {
                this.preChatFieldDao = new PreChatFieldDaoImpl(this);
            }
            dao = this.preChatFieldDao;
        }
        return dao;
    }

    /**
     * ChoiceListValueDao uses the shared double-checked locking.
     */
    @Override
    public ChoiceListValueDao choiceListValueDao() {
        ChoiceListValueDao dao;
        if (this.choiceListValueDao != null) {
            return this.choiceListValueDao;
        }
        synchronized (this) {
            if (this.choiceListValueDao == null) {
                this.choiceListValueDao = new ChoiceListValueDaoImpl(this);
            }
            dao = this.choiceListValueDao;
        }
        return dao;
    }

    /**
     * ChoiceListCrossRefDaoImpl is created at most once per database instance by this getter.
     */
    @Override
    public ChoiceListCrossRefDao choiceListCrossRefDao() {
        ChoiceListCrossRefDao dao;
        if (this.choiceListCrossRefDao != null) {
            return this.choiceListCrossRefDao;
        }
        synchronized (this) {
            if (this.choiceListCrossRefDao == null) {
                this.choiceListCrossRefDao = new ChoiceListCrossRefDaoImpl(this);
            }
            dao = this.choiceListCrossRefDao;
        }
        return dao;
    }

    /**
     * UnknownEntryDaoImpl is cached using the same unlocked read and locked re-check.
     */
    @Override
    public UnknownEntryDao unknownEntryDao() {
        UnknownEntryDao dao;
        if (this.unknownEntryDao != null) {
            return this.unknownEntryDao;
        }
        synchronized (this) {
            if (this.unknownEntryDao == null) {
                this.unknownEntryDao = new UnknownEntryDaoImpl(this);
            }
            dao = this.unknownEntryDao;
        }
        return dao;
    }

    /**
     * FormInputsDao construction is guarded by the monitor that every getter here locks.
     */
    @Override
    public FormInputsDao formInputsDao() {
        FormInputsDao dao;
        if (this.formInputsDao != null) {
            return this.formInputsDao;
        }
        synchronized (this) {
            if (this.formInputsDao == null) {
                this.formInputsDao = new FormInputsDaoImpl(this);
            }
            dao = this.formInputsDao;
        }
        return dao;
    }

    /**
     * SelectInputDaoImpl is built lazily and returned through the local copied under the lock.
     */
    @Override
    public SelectInputDao selectInputDao() {
        SelectInputDao dao;
        if (this.selectInputDao != null) {
            return this.selectInputDao;
        }
        synchronized (this) {
            if (this.selectInputDao == null) {
                this.selectInputDao = new SelectInputDaoImpl(this);
            }
            dao = this.selectInputDao;
        }
        return dao;
    }

    /**
     * DatePickerInputDao follows the common cache-or-construct path.
     */
    @Override
    public DatePickerInputDao datePickerInputDao() {
        DatePickerInputDao dao;
        if (this.datePickerInputDao != null) {
            return this.datePickerInputDao;
        }
        synchronized (this) {
            if (this.datePickerInputDao == null) {
                this.datePickerInputDao = new DatePickerInputDaoImpl(this);
            }
            dao = this.datePickerInputDao;
        }
        return dao;
    }

    /**
     * Caches FormOptionItemCrossRefDaoImpl in its volatile field.
     */
    @Override
    public FormOptionItemCrossRefDao formOptionItemCrossRefDao() {
        FormOptionItemCrossRefDao dao;
        if (this.formOptionItemCrossRefDao != null) {
            return this.formOptionItemCrossRefDao;
        }
        synchronized (this) {
            if (this.formOptionItemCrossRefDao == null) {
                this.formOptionItemCrossRefDao = new FormOptionItemCrossRefDaoImpl(this);
            }
            dao = this.formOptionItemCrossRefDao;
        }
        return dao;
    }

    /**
     * TextInputDaoImpl is constructed on first use; later calls skip the lock.
     */
    @Override
    public TextInputDao textInputDao() {
        TextInputDao dao;
        if (this.textInputDao != null) {
            return this.textInputDao;
        }
        synchronized (this) {
            if (this.textInputDao == null) {
                this.textInputDao = new TextInputDaoImpl(this);
            }
            dao = this.textInputDao;
        }
        return dao;
    }

    /**
     * FormOptionItemSelectionCrossRefDao uses the same double-checked scheme.
     */
    @Override
    public FormOptionItemSelectionCrossRefDao formOptionItemSelectionCrossRefDao() {
        FormOptionItemSelectionCrossRefDao dao;
        if (this.formOptionItemSelectionCrossRefDao != null) {
            return this.formOptionItemSelectionCrossRefDao;
        }
        synchronized (this) {
            if (this.formOptionItemSelectionCrossRefDao == null) {
                this.formOptionItemSelectionCrossRefDao = new FormOptionItemSelectionCrossRefDaoImpl(this);
            }
            dao = this.formOptionItemSelectionCrossRefDao;
        }
        return dao;
    }

    /**
     * SingleInputSectionDaoImpl is built once under synchronized(this).
     */
    @Override
    public SingleInputSectionDao singleInputSectionDao() {
        SingleInputSectionDao dao;
        if (this.singleInputSectionDao != null) {
            return this.singleInputSectionDao;
        }
        synchronized (this) {
            if (this.singleInputSectionDao == null) {
                this.singleInputSectionDao = new SingleInputSectionDaoImpl(this);
            }
            dao = this.singleInputSectionDao;
        }
        return dao;
    }

    /**
     * FormResponseDao is cached in its volatile field after the first construction.
     */
    @Override
    public FormResponseDao formResponseDao() {
        FormResponseDao dao;
        if (this.formResponseDao != null) {
            return this.formResponseDao;
        }
        synchronized (this) {
            if (this.formResponseDao == null) {
                this.formResponseDao = new FormResponseDaoImpl(this);
            }
            dao = this.formResponseDao;
        }
        return dao;
    }

    /**
     * FormErrorDaoImpl follows the shared lazy pattern.
     */
    @Override
    public FormErrorDao formErrorDao() {
        FormErrorDao dao;
        if (this.formErrorDao != null) {
            return this.formErrorDao;
        }
        synchronized (this) {
            if (this.formErrorDao == null) {
                this.formErrorDao = new FormErrorDaoImpl(this);
            }
            dao = this.formErrorDao;
        }
        return dao;
    }

    /**
     * CarouselDao is returned from its cache, or created under the lock if the field is still
     * null.
     */
    @Override
    public CarouselDao carouselDao() {
        CarouselDao dao;
        if (this.carouselDao != null) {
            return this.carouselDao;
        }
        synchronized (this) {
            if (this.carouselDao == null) {
                this.carouselDao = new CarouselDaoImpl(this);
            }
            dao = this.carouselDao;
        }
        return dao;
    }

    /**
     * ItemWithInteractionsDaoImpl is constructed at most once by this getter.
     */
    @Override
    public ItemWithInteractionsDao itemWithInteractionsDao() {
        ItemWithInteractionsDao dao;
        if (this.itemWithInteractionsDao != null) {
            return this.itemWithInteractionsDao;
        }
        synchronized (this) {
            if (this.itemWithInteractionsDao == null) {
                this.itemWithInteractionsDao = new ItemWithInteractionsDaoImpl(this);
            }
            dao = this.itemWithInteractionsDao;
        }
        return dao;
    }

    /**
     * ItemWithInteractionsCrossRefDao uses the same unlocked read, lock and re-check.
     */
    @Override
    public ItemWithInteractionsCrossRefDao itemWithInteractionsCrossRefDao() {
        ItemWithInteractionsCrossRefDao dao;
        if (this.itemWithInteractionsCrossRefDao != null) {
            return this.itemWithInteractionsCrossRefDao;
        }
        synchronized (this) {
            if (this.itemWithInteractionsCrossRefDao == null) {
                this.itemWithInteractionsCrossRefDao = new ItemWithInteractionsCrossRefDaoImpl(this);
            }
            dao = this.itemWithInteractionsCrossRefDao;
        }
        return dao;
    }

    /**
     * CoreQueryDaoImpl is cached here. Its converter entry in getRequiredTypeConverters is an
     * empty list.
     */
    @Override
    public CoreQueryDao coreQueryDao() {
        CoreQueryDao dao;
        if (this.coreQueryDao != null) {
            return this.coreQueryDao;
        }
        synchronized (this) {
            if (this.coreQueryDao == null) {
                this.coreQueryDao = new CoreQueryDaoImpl(this);
            }
            dao = this.coreQueryDao;
        }
        return dao;
    }

    /**
     * EntriesDaoImpl is built lazily with this database as its argument.
     */
    @Override
    public EntriesDao entriesDao() {
        EntriesDao dao;
        if (this.entriesDao != null) {
            return this.entriesDao;
        }
        synchronized (this) {
            if (this.entriesDao == null) {
                this.entriesDao = new EntriesDaoImpl(this);
            }
            dao = this.entriesDao;
        }
        return dao;
    }

    /**
     * RoutingResultDao follows the common double-checked construction.
     */
    @Override
    public RoutingResultDao routingResultDao() {
        RoutingResultDao dao;
        if (this.routingResultDao != null) {
            return this.routingResultDao;
        }
        synchronized (this) {
            if (this.routingResultDao == null) {
                this.routingResultDao = new RoutingResultDaoImpl(this);
            }
            dao = this.routingResultDao;
        }
        return dao;
    }

    /**
     * Last getter: RoutingWorkResultDaoImpl, cached in its volatile field like all the others.
     */
    @Override
    public RoutingWorkResultDao routingWorkResultDao() {
        RoutingWorkResultDao dao;
        if (this.routingWorkResultDao != null) {
            return this.routingWorkResultDao;
        }
        synchronized (this) {
            if (this.routingWorkResultDao == null) {
                this.routingWorkResultDao = new RoutingWorkResultDaoImpl(this);
            }
            dao = this.routingWorkResultDao;
        }
        return dao;
    }

    /**
     * Deletes every row from 36 tables in one transaction, then runs two decoded follow-up
     * statements. It calls assertNotMainThread before touching the file and opens the writable
     * connection through openHelper. Foreign-key checks are deferred, so the DELETE order below
     * need not respect references between tables.
     */
    @Override
    public void clearAllTables() {
        // Called ahead of any database work, so a main-thread call reaches this check before a
        // connection is opened.
        assertNotMainThread();
        SqlDatabase writableDatabase = openHelper().getWritableDatabase();
        try {
            beginTransaction();
            // SQLite's defer_foreign_keys postpones foreign-key enforcement until the outermost
            // transaction commits and switches itself off at commit or rollback. A referenced
            // table can therefore be emptied before the tables that point to it without failing
            // midway.
            writableDatabase.execute("PRAGMA defer_foreign_keys = TRUE");
            // Table names are written literally in this method, unlike the decoded names
            // elsewhere. The list has 36 entries, matching the 36 table checks in validate and the
            // 36 names given to androidx.room.d.
            writableDatabase.execute("DELETE FROM `DatabaseDeployment`");
            writableDatabase.execute("DELETE FROM `DatabaseParticipant`");
            writableDatabase.execute("DELETE FROM `DatabaseParticipantMenu`");
            writableDatabase.execute("DELETE FROM `DatabaseConversation`");
            writableDatabase.execute("DELETE FROM `DatabaseConversationParticipantCrossRef`");
            writableDatabase.execute("DELETE FROM `DatabaseConversationEntryParticipantCrossRef`");
            writableDatabase.execute("DELETE FROM `DatabaseEntriesParticipantCrossRef`");
            writableDatabase.execute("DELETE FROM `DatabaseNotificationToken`");
            writableDatabase.execute("DELETE FROM `DatabaseConversationEntry`");
            writableDatabase.execute("DELETE FROM `DatabaseMessage`");
            writableDatabase.execute("DELETE FROM `DatabaseEntries`");
            writableDatabase.execute("DELETE FROM `DatabaseRoutingResult`");
            writableDatabase.execute("DELETE FROM `DatabaseRoutingWorkResult`");
            writableDatabase.execute("DELETE FROM `DatabaseOptionItem`");
            writableDatabase.execute("DELETE FROM `DatabaseOptionItemCrossRef`");
            writableDatabase.execute("DELETE FROM `DatabaseAttachment`");
            writableDatabase.execute("DELETE FROM `DatabaseRichLink`");
            writableDatabase.execute("DELETE FROM `DatabaseWebView`");
            writableDatabase.execute("DELETE FROM `DatabasePreChatField`");
            writableDatabase.execute("DELETE FROM `DatabaseChoiceListValue`");
            writableDatabase.execute("DELETE FROM `DatabaseChoiceListCrossRef`");
            writableDatabase.execute("DELETE FROM `DatabaseUnknownEntry`");
            writableDatabase.execute("DELETE FROM `DatabaseFormInputs`");
            writableDatabase.execute("DELETE FROM `DatabaseSingleInputSection`");
            writableDatabase.execute("DELETE FROM `DatabaseSelectInput`");
            writableDatabase.execute("DELETE FROM `DatabaseDatePickerInput`");
            writableDatabase.execute("DELETE FROM `DatabaseTextInput`");
            writableDatabase.execute("DELETE FROM `DatabaseFormOptionItemCrossRef`");
            writableDatabase.execute("DELETE FROM `DatabaseFormOptionItemSelectionCrossRef`");
            writableDatabase.execute("DELETE FROM `DatabaseFormResponse`");
            writableDatabase.execute("DELETE FROM `DatabaseFormError`");
            writableDatabase.execute("DELETE FROM `DatabaseRecordResult`");
            writableDatabase.execute("DELETE FROM `DatabaseInputValue`");
            writableDatabase.execute("DELETE FROM `DatabaseCarousel`");
            writableDatabase.execute("DELETE FROM `DatabaseItemWithInteractions`");
            writableDatabase.execute("DELETE FROM `DatabaseItemWithInteractionsCrossRef`");
            // The transaction is marked successful only after the last DELETE, so an exception in
            // any DELETE leaves it unmarked when endTransaction runs.
            setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally and runs whether or not a DELETE threw; the two
            // statements after it therefore run on the failure path too.
            endTransaction();
            // A decoded query runs on the writable connection and its cursor is closed
            // immediately. No rows are read, so only the fact that the query ran matters.
            writableDatabase.query(StringDecoder.decode("10LDj")).close();
            // The last decoded statement runs only when the connection reports no open transaction
            // after endTransaction. If this method was called inside a transaction that is still
            // open afterwards, that statement is skipped.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execute(StringDecoder.decode("10LDg"));
            }
        }
    }
}
