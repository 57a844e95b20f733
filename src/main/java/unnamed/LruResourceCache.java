/*
 * LRU memory cache of resources keyed by DiskCacheKey. Each entry is weighed by its byte size, the
 * cache shrinks in response to memory-trim signals, and removed resources are passed on to an
 * optional listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

public class LruResourceCache extends LruCacheBase<DiskCacheKey, Resource<?>> implements MemoryCacheImpl {

  public MemoryCacheImpl.ResourceRemovedListener listener;

  public LruResourceCache(long size) {
    super(size);
  }

  @SuppressLint("InlinedApi")
  @Override
  public void trimMemory(int level) {
    // At background level or higher the whole cache is cleared. UI-hidden or running-critical
    // halves it, e.g. 40 MB becomes 20 MB. Lower levels leave it unchanged.
    if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      clearMemory();
    } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      trimToSize(getCurrentSize() / 2);
    }
  }

  @Override
  public void setResourceRemovedListener(@NonNull MemoryCacheImpl.ResourceRemovedListener listener) {
    this.listener = listener;
  }

  @Override
  public int getSize(@Nullable Resource<?> resource) {
    if (resource == null) {
      // A null resource counts as size 1, so it still takes up some of the budget.
      return 1;
    } else {
      return resource.getByteSize();
    }
  }

  @Override
  public void onResourceRemoved(@NonNull DiskCacheKey key, @Nullable Resource<?> resource) {
    // Removals of null resources, and removals before a listener is set, are not forwarded.
    if (listener != null && resource != null) {
      listener.onResourceRemoved(resource);
    }
  }

  public LruResourceCache(long size, int i) {
    super(size);
  }

}
