package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import obfuscation.strings.StringDecoder;

/**
 * A {@link SettingsStore} implementation whose records can carry an expiry time,
 * capped at {@link #EXPIRY_MILLIS}.
 */
@Deprecated
abstract public class ExpiringPrefsStore extends SettingsStore {
  public static final String EXPIRY_KEY_SUFFIX = StringDecoder.decode("PVCHDD");
  public static final long EXPIRY_MILLIS = TimeUnit.DAYS.toMillis(30);

  public final SharedPreferences preferences;

  public ExpiringPrefsStore(Context context, String name) {
    preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  @Override
  public void clear(boolean sync) {
    // commit writes synchronously and reports the result; apply writes in the background.
    SharedPreferences.Editor editor = preferences.edit().clear();
      if (sync) {
        editor.commit();
      } else {
        editor.apply();
      }
      return;
 }

 @Override
 @SuppressLint("CommitPrefEdits")
 public <T> T get(String key, JavaType javaType) {
     String valueString = preferences.getString(key, null);
     // A missing or empty string returns null without parsing.
     if (StringUtils.isEmpty(valueString)) {
       return null;
     }
   try {
     return RetrofitConverterFactory.fromJson(valueString, javaType);
   } catch (IOException e) {
     Logger2.warn(e, StringDecoder.decode("PVCHDL"));
     // Upon deserialization failure, delete the saved record since it's corrupted
     preferences.edit().remove(key).commit();
     return null;
   }
 }

 @Override
 @SuppressLint("CommitPrefEdits")
 public void remove(String key) {
   // Removal is always asynchronous.
   preferences.edit().remove(key).apply();
 }

 @Override
 @SuppressLint("CommitPrefEdits")
 public <T> void put(String key, T value, boolean sync) {
   SharedPreferences.Editor editor = preferences.edit();

   // Nothing is written when serialization fails or is empty, so any earlier value under the key
   // stays.
   putSerialized(editor, key, value);

   if (sync) {
     editor.commit();
   } else {
     editor.apply();
   }
 }

 @Override
 @SuppressLint("CommitPrefEdits")
 public void putAll(Map<String, ? extends Object> values, boolean sync) {
   SharedPreferences.Editor editor = preferences.edit();
   for (Map.Entry<String, ? extends Object> entry : values.entrySet()) {
     //Track time for each record serialization and write to debug log
     long startTime = SystemClock.elapsedRealtime();
     putSerialized(editor, entry.getKey(), entry.getValue());
     long endTime = SystemClock.elapsedRealtime();
     Logger2.debug(StringDecoder.decode("PVCHDW"),
         entry.getKey(), endTime - startTime);
   }
   if (sync) {
     editor.commit();
   } else {
     editor.apply();
   }
 }

  @Override
  public <T> void save(@NonNull2 String key, @NonNull2 T value) {
    // Passing 0 applies the default expiry of EXPIRY_MILLIS.
    putWithExpiry(key, value, 0 /* use default */, false /* do not commit */);
  }

  @Override
  public <T> void save(@NonNull2 String key, @NonNull2 T value, boolean apply) {
    // The flag is passed on as sync, so true commits synchronously.
    putWithExpiry(key, value, 0 /* use default */, apply);
  }

  public boolean contains(String key) {
    return preferences.contains(key);
  }

  /**
   * An absent key is never expired. A missing expiry counts as 0, which means expired. An expiry
   * more than 30 days ahead also counts as expired. Equal times are not expired.
   */
  public boolean isExpired(String key) {
    String expiryKey = Strings2.concat(key, StringDecoder.decode("PVCHDQ"));
    if (!contains(key)) {
      // the key does not exist, so nothing to delete!
      return false;
    }
    // handle the case where the expiry does not exist yet - in which case the stored value is also
    // assumed to be expired
    long now = System.currentTimeMillis();
    long expiresAt = preferences.getLong(expiryKey, 0);
    return now > expiresAt || expiresAt - now > EXPIRY_MILLIS;
  }

  /**
   * Store a record with an expiry interval that is different from
   * {@link #EXPIRY_MILLIS}.  If the interval is larger than the default,
   * it is brought down to {@link #EXPIRY_MILLIS}.
   */
  public <T> void putWithExpiry(@NonNull2 String key, @NonNull2 T value,
                                long expiresInMillis, boolean sync) {
    // The value is saved first. Expiry key writes always use apply, whatever sync says.
    super.save(key, value, sync);

    String expiryKey = Strings2.concat(key, StringDecoder.decode("PVCHDz"));
    // Example: a 60-day request is stored as 30 days.
    if (expiresInMillis > EXPIRY_MILLIS || expiresInMillis == 0) {
      // cap at the default expiry, or use it when 0 is passed
      expiresInMillis = EXPIRY_MILLIS;
    }
    if (expiresInMillis <= 0) {
      // no custom expiry: drop any stored expiration key
      if (preferences.contains(expiryKey)) {
        preferences.edit().remove(expiryKey).apply();
      }
      return;
    }

    // Example: one hour gives now plus 3600000 ms.
    long expiresAt = System.currentTimeMillis() + expiresInMillis;
    preferences.edit().putLong(expiryKey, expiresAt).apply();
  }

  /**
   * Serialization errors are logged with the key, and the write is skipped.
   */
  public final void putSerialized(SharedPreferences.Editor editor, String key, Object value) {
    String serialized;
    try {
      serialized = RetrofitConverterFactory.toJson(value);
    } catch (IOException e) {
      Logger2.error(e, StringFormatter.format(StringDecoder.decode("PVCHDq"), key));
      serialized = null;
    }
    if (!StringUtils.isEmpty(serialized)) {
      editor.putString(key, serialized);
    }
  }
}
