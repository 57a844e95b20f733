/*
 * Wraps another InputStream and is reused through a static pool. obtain takes a pooled instance or
 * makes a new one and points it at the given stream; release clears its fields and returns it to
 * the pool. The read and skip methods do not throw IOException: they store it in ioException and
 * return -1 or 0, so callers must check getIoException to tell a real end of stream from a
 * failure.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * A wrapper for a {@link java.io.InputStream} that is recyclable.
 */
@Deprecated
public class RecyclableInputStream extends InputStream {
  /**
   * One queue shared by all threads and every instance.
   */
  public static final Queue<RecyclableInputStream> POOL = BitmapSizes.createQueue(0);
  public InputStream wrapped;
  public IOException ioException;

  public static void clearPool() {
    while (!POOL.isEmpty()) {
      POOL.remove();
    }
  }

  @NonNull
  public static RecyclableInputStream obtain(@NonNull InputStream toWrap) {
    RecyclableInputStream result;
    // The lock covers only the poll, so creating a new instance and setting its stream happen
    // outside it.
    synchronized (POOL) {
      result = POOL.poll();
    }
    if (result == null) {
      result = new RecyclableInputStream();
    }
    result.setStream(toWrap);
    return result;
  }

  @Override
  public int available() throws IOException {
    return wrapped.available();
  }

  @Nullable
  public IOException getIoException() {
    return ioException;
  }

  @Override
  public void close() throws IOException {
    wrapped.close();
  }

  public void setStream(@NonNull InputStream toWrap) {
    wrapped = toWrap;
  }

  @Override
  public void mark(int readlimit) {
    wrapped.mark(readlimit);
  }

  @Override
  public boolean markSupported() {
    return wrapped.markSupported();
  }

  @Override
  public int read() {
    try {
      return wrapped.read();
    } catch (IOException e) {
      // -1 looks like a normal end of stream; the stored exception is the only sign that reading
      // failed.
      ioException = e;
      return -1;
    }
  }

  @Override
  public int read(byte[] buffer) {
    try {
      return wrapped.read(buffer);
    } catch (IOException e) {
      ioException = e;
      return -1;
    }
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) {
    try {
      return wrapped.read(buffer, byteOffset, byteCount);
    } catch (IOException e) {
      ioException = e;
      return -1;
    }
  }

  public void release() {
    // Both fields are cleared before the instance goes back into the pool. The wrapped stream is
    // not closed here, and any call after release fails because wrapped is null.
    this.ioException = null;
    this.wrapped = null;
    synchronized (POOL) {
      POOL.offer(this);
    }
  }

  @Override
  public synchronized void reset() throws IOException {
    wrapped.reset();
  }

  @Override
  public long skip(long byteCount) {
    try {
      return wrapped.skip(byteCount);
    } catch (IOException e) {
      ioException = e;
      // Returns 0, meaning nothing was skipped, and keeps the exception for getIoException.
      return 0;
    }
  }
}
