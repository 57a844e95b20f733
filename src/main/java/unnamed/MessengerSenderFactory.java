/*
 * Hands numbered IPC requests to a MessageQueue and returns a Task for each. getInstance lazily
 * builds one shared instance backed by a single-thread scheduled executor. sendRequest and
 * sendNotification each take an id from nextMessageId, then pass the request to enqueue, which
 * returns the task of the request's taskSource.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerSenderFactory
{
  @Nullable2
  public static MessengerSenderFactory instance;
  public final Context context;
  public final ScheduledExecutorService executor;
  public MessageQueue requestQueue = new MessageQueue(this, null);
  public int messageId = 1;
  
  @ExposedForTesting
  public MessengerSenderFactory(Context context, ScheduledExecutorService executor)
  {
    this.executor = executor;
    // Keeps the application context instead of the one passed in, so the long-lived shared
    // instance does not hold on to a shorter-lived context.
    this.context = context.getApplicationContext();
  }
  
  public static Context contextOf(MessengerSenderFactory factory)
  {
    return factory.context;
  }
  
  public static synchronized MessengerSenderFactory getInstance(Context context)
  {
    if (instance == null) {
      instance = new MessengerSenderFactory(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
    }
    return instance;
  }
  
  public static ScheduledExecutorService executorOf(MessengerSenderFactory factory)
  {
    return factory.executor;
  }
  
  public final Task sendRequest(int what, Bundle data)
  {
    int i = nextMessageId();
    SendRequest request = new SendRequest(i, what, data, 0);
    return enqueue(request);
  }
  
  public final Task sendNotification(int what, Bundle data)
  {
    int i = nextMessageId();
    SendNotification request = new SendNotification(i, what, data, 0);
    return enqueue(request);
  }
  
  /**
   * Ids start at 1 and rise by one per call. Synchronization keeps two concurrent senders from
   * getting the same id.
   */
  public final synchronized int nextMessageId()
  {
    int i = this.messageId;
    this.messageId = (i + 1);
    return i;
  }
  
  public final synchronized Task enqueue(IpcRequest request)
  {
    if (Log.isLoggable("MessengerIpcClient", 3)) {
      // The message is built but not written anywhere.
      "Queueing ".concat(request.toString());
    }
    // When the current queue refuses the request, a new queue replaces it and takes the request.
    // The result of that second add is not checked.
    if (!this.requestQueue.add(request))
    {
      this.requestQueue = new MessageQueue(this, null);
      this.requestQueue.add(request);
    }
    return request.taskSource.getTask();
  }
}
