/*
 * Fills a memory cache with bitmaps in short time slices driven by a Handler. Each run calls
 * preFill, which takes requests off the queue for up to 32 ms of the clock's time. Each bitmap
 * goes into the memory cache while the cache has room for it, and back to the bitmap pool
 * otherwise. When requests remain and cancel has not been called, run reposts itself with a delay
 * that grows fourfold per repost, up to one second. The queue, the seen-request set and the delay
 * are plain unsynchronized fields, changed by run on the handler's thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import crypto.strings.StringDecoder;

public final class BitmapPrefiller implements Runnable {
    public static final int DELAY_MULTIPLIER = 4;
    public static final long INITIAL_DELAY_MS = 40;
    public static final long MIN_ELAPSED_MS = 32;
    @Beta
    public static final String TAG = StringDecoder.decode("PVCMHM");
    /**
     * Shared by every instance built with the three-argument constructor.
     */
    public static final Clock DEFAULT_CLOCK = new Clock(0);
    public static final long MAX_DELAY_MS = TimeUnit.SECONDS.toMillis(1);
    public final BitmapPoolImpl bitmapPool;
    public final Clock clock;
    /**
     * Read only after a preFill pass ends; the loop itself never checks it, so cancel stops
     * further reposts rather than the pass already running.
     */
    public boolean cancelled;
    /**
     * Delay for the next repost; it starts at 40 ms and only getNextDelay changes it.
     */
    public long delayMs;
    public final Handler handler;
    public final MemoryCacheImpl memoryCache;
    public final RequestQueue requestQueue;
    /**
     * Requests already handled once; membership depends on BitmapRequest's equals and hashCode.
     */
    public final Set<BitmapRequest> seenRequests;

    @Beta
    public static class Clock {
        public Clock() {
        }

        /**
         * SystemClock.currentThreadTimeMillis counts time the calling thread has spent running,
         * not wall time, so periods when the thread is descheduled do not use up the 32 ms slice.
         */
        public long now() {
            return SystemClock.currentThreadTimeMillis();
        }

        public Clock(int i) {
        }
    }

    public static final class CacheKey implements DiskCacheKey {
        public CacheKey() {
        }

        @Override
        public void updateDigest(@NonNull MessageDigest messageDigest) {
            throw new UnsupportedOperationException();
        }

        public CacheKey(int i) {
        }
    }

    public BitmapPrefiller(BitmapPoolImpl bitmapPool, MemoryCacheImpl memoryCache, RequestQueue requestQueue) {
        // A handler on the main looper means run and every repost execute on the main thread.
        this(bitmapPool, memoryCache, requestQueue, DEFAULT_CLOCK, new Handler(Looper.getMainLooper()));
    }

    @Beta
    public BitmapPrefiller(BitmapPoolImpl bitmapPool, MemoryCacheImpl memoryCache, RequestQueue requestQueue, Clock clock, Handler handler) {
        this.seenRequests = new HashSet<>();
        this.delayMs = INITIAL_DELAY_MS;
        this.bitmapPool = bitmapPool;
        this.memoryCache = memoryCache;
        this.requestQueue = requestQueue;
        this.clock = clock;
        this.handler = handler;
    }

    @Beta
    public boolean preFill() {
        Bitmap bitmap;
        // Start of this pass; shouldYield measures the 32 ms budget from this value.
        long now = this.clock.now();
        // The budget is checked before each request, so a request begun at 31 ms still completes
        // even if it runs past 32 ms.
        while (!this.requestQueue.isEmpty() && !shouldYield(now)) {
            BitmapRequest request = this.requestQueue.remove();
            // The first time a request is seen, its bitmap comes from the pool; a request that
            // shows up again gets a newly created bitmap instead.
            if (!this.seenRequests.contains(request)) {
                this.seenRequests.add(request);
                bitmap = this.bitmapPool.get(request.width, request.height, request.config);
            } else {
                bitmap = Bitmap.createBitmap(request.width, request.height, request.config);
            }
            int size = BitmapSizes.getByteSize(bitmap);
            // Example: with a maximum of 10,000,000 bytes and 9,000,000 in use, 1,000,000 are
            // free, so a 1,200,000-byte bitmap goes back to the pool instead of into the cache.
            if (getAvailableBytes() >= ((long) size)) {
                this.memoryCache.put(new CacheKey(0), BitmapResource.obtain(bitmap, this.bitmapPool));
            } else {
                this.bitmapPool.put(bitmap);
            }
            if (Log.isLoggable(StringDecoder.decode("PVCMHw"), 3)) {
                int width = request.width;
                Objects.toString(request.config);
            }
        }
        // True only when requests remain and cancel has not been called; run uses this result to
        // decide whether to repost.
        return (this.cancelled || this.requestQueue.isEmpty()) ? false : true;
    }

    public void cancel() {
        this.cancelled = true;
    }

    public final long getAvailableBytes() {
        // Zero or negative when the cache is at or over its limit, in which case no bitmap passes
        // the size check in preFill.
        return this.memoryCache.getMaxSize() - this.memoryCache.getCurrentSize();
    }

    public final long getNextDelay() {
        long delay = this.delayMs;
        // Returns the current delay, then stores four times that value capped at 1000 ms, so
        // successive calls give 40, 160, 640, 1000, 1000.
        this.delayMs = Math.min(4 * delay, MAX_DELAY_MS);
        return delay;
    }

    public final boolean shouldYield(long startTime) {
        return this.clock.now() - startTime >= MIN_ELAPSED_MS;
    }

    @Override
    public void run() {
        if (preFill()) {
            // The repost uses the delay from before it grows, so the first retry waits 40 ms.
            this.handler.postDelayed(this, getNextDelay());
        }
    }
}
