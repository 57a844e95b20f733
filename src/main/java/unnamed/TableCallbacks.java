/*
 * Declares two callback shapes for paged data. Page callbacks get loaded data plus removals by
 * position or by range. Range callbacks get data at a position plus range inserts and moves. Each
 * add method takes and returns a callback of the same type.
 */
package unnamed;

import android.annotation.SuppressLint;

public interface TableCallbacks<T> {
    interface PageCallback<T> {
        @SuppressLint("UnknownNullness")
        void onDataLoaded(PageResult.Data<T> data);

        void onItemRemoved(int position);

        void onRangeRemoved(int start, int count);

        void onBatchUpdate(int first, int second, int third, int fourth, int fifth);
    }

    PageCallback<T> addPageCallback(PageCallback<T> callback);

    RangeCallback<T> addRangeCallback(RangeCallback<T> callback);

    interface RangeCallback<T> {
        @SuppressLint("UnknownNullness")
        void onRangeLoaded(int position, PageResult.Data<T> data);

        void onRangeInserted(int start, int count);

        void onRangeMoved(int from, int to);
    }
}
