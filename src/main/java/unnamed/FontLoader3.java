/*
 * Loads typefaces for lists of font requests and keeps them in a shared LRU cache keyed by the
 * queries and the style. requestTypeface either answers from the cache or starts one background
 * fetch per key. Every caller's callback is queued in pendingRequests under the shared lock until
 * that fetch completes. requestTypefaceSync fetches on the calling thread or waits on the shared
 * executor. Both paths reach fetchTypeface, which queries the provider, turns statuses into a
 * result code and builds the typeface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import protection.strings.StringDecoder;

public class FontLoader3 {

  /**
   * Holds either a typeface with code 0 or a null typeface with the given code; isSuccess tests
   * only the code.
   */
  public static final class FontResult {

    public final Typeface typeface;

    public final int resultCode;

    public FontResult(int resultCode) {
      this.typeface = null;
      this.resultCode = resultCode;
    }

    @SuppressLint("WrongConstant")
    public FontResult(Typeface typeface) {
      this.typeface = typeface;
      this.resultCode = 0;
    }

    @SuppressLint("WrongConstant")
    public boolean isSuccess() {
      return resultCode == 0;
    }
  }

  /**
   * Shared cache of 16 entries, read before every fetch and filled only by fetchTypeface after a
   * typeface is built.
   */
  public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);

  public static final ExecutorService requestExecutor = ThreadPools.createThreadPool(
      StringDecoder.decode("PVC1az"), 10, 10000);

  /**
   * Callbacks waiting on an in-flight fetch, by cache key; a key is present only while its fetch
   * runs, and every access holds lock.
   */
  @GuardedBy("LOCK")
  public static final SimpleArrayMap<String, ArrayList<ResultCallback<FontResult>>>
      pendingRequests = new SimpleArrayMap<>();

  public static final Object lock = new Object();

  /**
   * Appends each query with one separator and the style, and puts another separator between
   * requests. For requests q1 and q2 with style 1, the key is q1, sep, 1, sep2, q2, sep, 1.
   * Request order changes the key.
   */
  public static String createCacheKey(List<FontRequest> requests, int style) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < requests.size(); i++) {
      sb.append(requests.get(i).query);
      sb.append(StringDecoder.decode("PVC1aq"));
      sb.append(style);
      if (i < requests.size() - 1) {
        sb.append(StringDecoder.decode("PVC1aa"));
      }
    }
    return sb.toString();
  }

  @SuppressLint("WrongConstant")
  public static int mapFetchStatus(FontProvider.Result result) {
    int statusCode = result.getStatusCode();
    if (statusCode == 0) {
      FontProvider.Entry[] entries = result.getEntries();
      if (entries == null || entries.length == 0) {
        return 1;
      }

      for (FontProvider.Entry entry : entries) {
        int entryResultCode = entry.getResultCode();
        if (entryResultCode != 0) {
          if (entryResultCode < 0) {
            return -3;
          }
          return entryResultCode;
        }
      }
      return 0;
    } else if (result.getStatusCode() == 1) {
      return -2;
    } else {
      return -3;
    }
  }

  /**
   * Traces the whole call, with the section closed in finally even on early returns; the cache is
   * checked again because another fetch for the same key may have finished first.
   */
  public static FontResult fetchTypeface(
      String cacheKey,
      Context context,
      List<FontRequest> requests,
      int style) {
    Trace.beginSection(TraceNames.sectionName(StringDecoder.decode("PVC1am")));
    try {
      Typeface typeface = typefaceCache.get(cacheKey);
      if (typeface != null) {
        return new FontResult(typeface);
      }

      FontProvider.Result providerResult;
      try {
        providerResult = FontProviderHelper.fetchFonts(context, requests, null /* CancellationSignal */);
      } catch (PackageManager.NameNotFoundException e) {
        return new FontResult(-1);
      }

      int resultCode = mapFetchStatus(providerResult);
      if (resultCode != 0) {
        return new FontResult(resultCode);
      }

      // Fallback results are built from the provider's fonts only on API 29 and later; otherwise
      // the entries are used.
      if (providerResult.isFallback() && Build.VERSION.SDK_INT >= 29) {
        typeface = TypefaceBuilder.buildFromFonts(context, null /* CancellationSignal */, providerResult.fonts, style);
      } else {
        typeface = TypefaceBuilder.buildFromEntries(context, null /* CancellationSignal */, providerResult.getEntries(), style);
      }

      if (typeface != null) {
        typefaceCache.put(cacheKey, typeface);
        return new FontResult(typeface);
      } else {
        return new FontResult(-3);
      }
    } finally {
      Trace.endSection();
    }
  }

  public static Typeface requestTypeface(
      Context context,
      List<FontRequest> requests,
      int style,
      Executor executor,
      FontCallback callback) {
    String cacheKey = createCacheKey(requests, style);
    Typeface typeface = typefaceCache.get(cacheKey);
    // Only a cache hit calls back synchronously and returns the typeface; every other path returns
    // null and reports through the callback.
    if (typeface != null) {
      callback.onResult(new FontResult(typeface));
      return typeface;
    }

    ResultCallback<FontResult> replyCallback = new ResultCallback<FontResult>() {
      @Override
      public void accept(final FontResult result) {
        // A null result from the executor helper becomes code -3, so the caller's callback
        // receives a result object.
        FontResult normalizedResult = result == null ? new FontResult(-3) : result;
        callback.onResult(normalizedResult);
      }
    };
    // Lookup and insert share one lock, so two callers with the same key cannot both start a
    // fetch.
    synchronized (FontLoader3.lock) {
      ArrayList<ResultCallback<FontResult>> pendingReplies = FontLoader3.pendingRequests.get(cacheKey);
      if (pendingReplies != null) {
        // a request is pending for this typeface, just add to the list to call back later.
        pendingReplies.add(replyCallback);
        return null;
      }
      pendingReplies = new ArrayList<>();
      pendingReplies.add(replyCallback);
      FontLoader3.pendingRequests.put(cacheKey, pendingReplies);
    }

    Callable<FontResult> fetcher = new Callable<FontResult>() {
      @Override
      public FontResult call() {
        try {
          return fetchTypeface(cacheKey, context, requests, style);
        } catch (Throwable t) {
          return new FontResult(-3);
        }
      }
    };
    Executor executorToUse = executor == null ? requestExecutor : executor;
    ThreadPools.execute(executorToUse, fetcher, new ResultCallback<FontResult>() {
      @Override
      public void accept(FontResult result) {
        final ArrayList<ResultCallback<FontResult>> listeners;
        // Removing the list under the lock means later callers start a new fetch; the removed
        // listeners are then called outside the lock, in arrival order.
        synchronized (FontLoader3.lock) {
          listeners = FontLoader3.pendingRequests.get(cacheKey);
          if (listeners == null) return;
          FontLoader3.pendingRequests.remove(cacheKey);
        }
        for (int i = 0; i < listeners.size(); i++) {
          listeners.get(i).accept(result);
        }
      }
    });
    return null;
  }

  public static Typeface requestTypefaceSync(
      final Context context,
      final FontRequest request,
      FontCallback f,
      int style,
      int timeoutMillis) {
    final String cacheKey = createCacheKey(FontUtils.asList(request), style);
    Typeface typeface = typefaceCache.get(cacheKey);
    if (typeface != null) {
      f.onResult(new FontResult(typeface));
      return typeface;
    }
    // a timeout of -1 fetches on the calling thread
    if (timeoutMillis == -1) {
      FontResult result = fetchTypeface(cacheKey, context, FontUtils.asList(request), style);
      f.onResult(result);
      return result.typeface;
    }

    Callable<FontResult> fetcher = new Callable<FontResult>() {
      @Override
      public FontResult call() {
        return fetchTypeface(cacheKey, context, FontUtils.asList(request), style);
      }
    };
    try {
      // Blocks the caller while the fetch runs on requestExecutor, bounded by timeoutMillis.
      FontResult result = ThreadPools.submitAndWait(requestExecutor, fetcher, timeoutMillis);
      f.onResult(result);
      return result.typeface;
    } catch (InterruptedException e) {
      f.onResult(new FontResult(-3));
      return null;
    }
  }

  public static void clearCache() {
    // A target size of -1 evicts every cached typeface.
    typefaceCache.trimToSize(-1);
  }
}
