/*
 * Runs a Block and returns its typed result; marked for worker threads.
 */
package unnamed;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface BlockingRunner {
  <T> T runBlocking(Block<T> block);

  interface Block<T> {
    T execute();
  }
}
