/*
 * Keeps one sampled string and a count in SharedPreferences, under keys derived from a prefix,
 * grouped into time windows that start at a stored timestamp. store counts each value and keeps
 * one of them chosen uniformly at random. getStoredValue returns the sample and its count once a
 * full window has passed, then starts a new window. reset clears the sample and the count and
 * restamps the start of the window; the work is checked to run on a worker thread through
 * DeviceInfo5.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Pair;

import crypto.strings.StringDecoder;

public final class TimedPreferenceStore {
  public final DeviceInfo5 preferenceStore;
  @MarkerAnnotation2
  public final String timestampKey;
  public final String countKey;
  public final String valueKey;
  public final long windowMillis;

  /**
   * The prefix must be non-empty and the window positive. All three keys share the prefix, so
   * stores with different prefixes use separate keys.
   */
  public TimedPreferenceStore(DeviceInfo5 store, String prefix, long window) {
    preferenceStore = store;
    Checks.checkNotEmpty(prefix);
    Checks.checkArgument(window > 0L);
    timestampKey = prefix + StringDecoder.decode("PVCuUC");
    countKey = Strings2.concat(prefix, StringDecoder.decode("PVCuUh"));
    valueKey = Strings2.concat(prefix, StringDecoder.decode("PVCuMF"));
    windowMillis = window;
  }

  /**
   * The token is ignored; construction is the same as with the three-argument form.
   */
  public TimedPreferenceStore(DeviceInfo5 store, String prefix, long window, CreationToken token) {
    this(store, prefix, window);
  }

  @BackgroundThread
  public final Pair<String, Long> getStoredValue() {
    preferenceStore.checkOnWorkerThread();
    preferenceStore.checkOnWorkerThread();
    long timestamp = getTimestamp();
    long elapsed;
    // A zero timestamp means no window has started, so one is started now and nothing is returned.
    if (timestamp == 0L) {
      reset();
      elapsed = 0L;
    } else {
      // Math.abs makes a clock that moved backwards still count as elapsed time.
      elapsed = Math.abs(timestamp - preferenceStore.service.clock.currentTimeMillis());
    }

    // Example with a one-minute window: after 30 s this returns null and keeps collecting. After
    // 90 s it returns the sample and resets. After 150 s, more than twice the window has passed,
    // so the sample is discarded.
    if (elapsed < windowMillis) {
      return null;
    } else if (elapsed > (windowMillis << 1)) {
      reset();
      return null;
    } else {
      String value = preferenceStore.getPreferences().getString(valueKey, null);
      long count = preferenceStore.getPreferences().getLong(countKey, 0L);
      reset();
      // A missing value or a non-positive count gives EMPTY_PAIR rather than null, which separates
      // an empty window from one that is not yet due.
      if (value != null && count > 0L) {
        return new Pair<>(value, count);
      } else {
        return DeviceInfo5.EMPTY_PAIR;
      }
    }
  }

  @BackgroundThread
  public final void store(String value, long timeMillis) {
    preferenceStore.checkOnWorkerThread();
    String storedValue = value;
    // Starts a window if there is none, so the timestamp is set before the first sample is stored.
    if (getTimestamp() == 0L) {
      reset();
    }

    // A null value is stored as a decoded placeholder string, so it can be sampled like any other
    // value.
    if (value == null) {
      storedValue = StringDecoder.decode("PVCuMV");
    }

    long count = preferenceStore.getPreferences().getLong(countKey, 0L);
    if (count <= 0L) {
      SharedPreferences.Editor editor = preferenceStore.getPreferences().edit();
      editor.putString(valueKey, storedValue);
      editor.putLong(countKey, 1L);
      editor.apply();
    } else {
      // Masking the sign bit keeps random within 0..Long.MAX_VALUE. Example: on the third store,
      // newCount is 3 and replacement happens about one time in three, so every value seen stays
      // equally likely to be the one kept.
      long random = preferenceStore.service.getUtils().getRandom().nextLong() & 0x7fffffffffffffffL;
      long newCount = count + 1L;
      // Keeps the new value with a probability of 1 / newCount
      boolean replace = random < Long.MAX_VALUE / newCount;
      SharedPreferences.Editor editor = preferenceStore.getPreferences().edit();
      if (replace) {
        editor.putString(valueKey, storedValue);
      }

      editor.putLong(countKey, newCount);
      editor.apply();
    }
  }

  @BackgroundThread
  public final long getTimestamp() {
    // Returns 0 when the key is absent, which the callers treat as no window having started.
    return preferenceStore.getPreferences().getLong(timestampKey, 0L);
  }

  @BackgroundThread
  public final void reset() {
    preferenceStore.checkOnWorkerThread();
    long now = preferenceStore.service.clock.currentTimeMillis();
    SharedPreferences.Editor editor = preferenceStore.getPreferences().edit();
    editor.remove(countKey);
    editor.remove(valueKey);
    editor.putLong(timestampKey, now);
    editor.apply();
  }
}
