/*
 * Callback for changes to a span given by start index and length.
 */
package unnamed;

public interface RangeListener {
	void onRangeChanged(int first, int rangeLength);

	void onRangeRemoved(int first, int rangeLength);
}
