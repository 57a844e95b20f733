/*
 * Runs six SQL statements, decoded at run time, one after another on the database that Room passes
 * in.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import strings.decoding.StringDecoder

/**
 * Migrates the database schema from version 15 to 16.
 */
object Migration15To16 : Migration(15, 16) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // If one execSQL throws, the exception leaves migrate and the later statements do not run.
        db.execSQL(StringDecoder.decode("PVCeaE"))
        db.execSQL(StringDecoder.decode("PVCead"))
        db.execSQL(StringDecoder.decode("PVCea2"))
        db.execSQL(StringDecoder.decode("PVCeaf"))
        db.execSQL(StringDecoder.decode("PVCea9"))
        db.execSQL(StringDecoder.decode("PVCeax"))
    }
}
