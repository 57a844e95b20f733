/*
 * Callbacks for record changes: a reset, a flush, and each non-null record added or removed.
 */
package unnamed;

@VisibilityScope(VisibilityScope.ScopeLevel.INTERNAL)
public interface RecordListener {
   void onReset();

   void onFlush();

   void onRecordAdded(@NonNull RecordEntry record);

   void onRecordRemoved(@NonNull RecordEntry record);
}
