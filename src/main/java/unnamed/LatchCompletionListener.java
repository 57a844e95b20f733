/*
 * Lets a thread block until an asynchronous operation ends: each of the three completion callbacks
 * counts down a single-count latch, which releases await and awaitWithTimeout.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class LatchCompletionListener<T> implements CompletionListener<T> {

  public final CountDownLatch latch = new CountDownLatch(1);

  public LatchCompletionListener() {
  }

  public LatchCompletionListener(AccessMarker marker) {
  }

  public void await() throws InterruptedException {
    latch.await();
  }

  public boolean awaitWithTimeout(long timeout, TimeUnit unit)
          throws InterruptedException {
    // Returns false if the timeout passes before any callback arrives.
    return latch.await(timeout, unit);
  }

  @Override
  public void onSuccess(T result) {
    latch.countDown();
  }

  @Override
  public void onFailure(@AV3 Exception e) {
    latch.countDown();
  }

  @Override
  public void onCanceled() {
    latch.countDown();
  }
}
