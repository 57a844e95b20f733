/*
 * Boolean setting cached in memory over a SharedPreferences key: getValue reads the stored value
 * once and falls back to the default, and setValue writes through and updates the cache.
 */
package unnamed;

import android.content.SharedPreferences;

/** A boolean setting stored in shared preferences. */
public final class PreferenceBooleanSetting {

  public final DeviceInfo5 storage;
  public final String key;
  public final boolean defaultValue;

  /**
   * Set only by the first getValue, so after setValue a first read still goes to preferences,
   * which already hold the applied value.
   */
  public boolean loaded;
  public boolean value;

  public PreferenceBooleanSetting(DeviceInfo5 storage, String key, boolean defaultValue) {
    this.storage = storage;
    Checks.checkNotEmpty(key);
    this.key = key;
    this.defaultValue = defaultValue;
  }

  @WorkerThread
  public final void setValue(boolean value) {
    SharedPreferences.Editor prefs = storage.getPreferences().edit();
    prefs.putBoolean(key, value);
    prefs.apply();
    this.value = value;
  }

  @WorkerThread
  public final boolean getValue() {
    if (!loaded) {
      loaded = true;
      value = storage.getPreferences().getBoolean(key, defaultValue);
    }
    return value;
  }
}
