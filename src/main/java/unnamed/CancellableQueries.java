/*
 * Runs a content-resolver query that a CancellationSignal can abort, and reports a cancellation as
 * the androidx OperationCanceledException instead of the platform one. The deprecated entry point
 * only obtains the signal from a supplier and then forwards to query.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

public final class CancellableQueries {
    @Deprecated
    public static Cursor queryWithCancellable(ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignalSupplier cancellationSignalSupplier) {
        // A null supplier means the query runs with no signal and cannot be cancelled; otherwise
        // the supplied object must be a CancellationSignal or the cast throws ClassCastException.
        return query(contentResolver, uri, projection, selection, selectionArgs, sortOrder, cancellationSignalSupplier != null ? (CancellationSignal) cancellationSignalSupplier.get() : null);
    }

    public static Cursor query(ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        try {
            return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
        } catch (Exception e) {
            // Only the platform cancellation type is translated; every other exception is rethrown
            // unchanged.
            if (e instanceof OperationCanceledException) {
                throw new androidx.core.os.OperationCanceledException();
            }
            throw e;
        }
    }
}
