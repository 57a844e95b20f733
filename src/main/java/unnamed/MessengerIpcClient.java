/*
 * Sends requests to a remote service and matches each asynchronous reply to the caller that sent
 * it. Newer service versions, as reported by deviceInfo, are reached through
 * MessengerSenderFactory. Older ones use intents that carry a string message id and a reply
 * Messenger. sendIntentRequest stores a TaskSource under that id in pendingRequests and starts a
 * 30-second timeout. handleIncomingMessage, fed by MessageHandler on the main looper, parses the
 * id out of each reply and completes the matching entry through completePendingRequest.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import crypto.strings.StringDecoder;

public class MessengerIpcClient {

    /**
     * Shared by every instance and only advanced under the class lock in nextMessageId, so ids are
     * unique per process; the first id is "0".
     */
    public static int messageIdCounter;

    public final DeviceInfo2 deviceInfo;

    public final Context context;

    /**
     * Maps message id strings to TaskSource objects and is guarded by synchronizing on the map
     * itself. An entry is added before the request goes out and is removed when the task finishes
     * in any way.
     */
    public final KeyedArrayMap pendingRequests = new KeyedArrayMap();

    /**
     * A single-thread scheduler that only runs request timeouts; with core thread timeout enabled,
     * its thread ends after 60 idle seconds instead of living forever.
     */
    public final ScheduledExecutorService timeoutExecutor;

    /**
     * Put into every outgoing intent so the remote side can answer with a Message, which lands in
     * MessageHandler on the main looper.
     */
    public final Messenger replyMessenger;

    /**
     * Learned from incoming intents; sendIntentRequest tries this first, then remoteService, and
     * uses intent delivery only when neither is set or sending fails.
     */
    public Messenger remoteMessenger;

    public zzd remoteService;

    /**
     * Must match the whole id string: group 1 becomes the request id and group 2 is copied into
     * the reply extras.
     */
    public static final Pattern responsePattern = Pattern.compile(StringDecoder.decode("PVCujV"));

    /**
     * Created lazily on first use and then shared by all later requests.
     */
    public static PendingIntent appPendingIntent = null;

    /**
     * Runs task continuations on whichever thread completes the task, with no thread hop.
     */
    public static final Executor directExecutor = Runnable::run;

    public MessengerIpcClient(@NotNullable Context context) {
        this.context = context;
        deviceInfo = new DeviceInfo2(context);
        replyMessenger = new Messenger(new MessageHandler(this, Looper.getMainLooper()));
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
        scheduledThreadPoolExecutor.setKeepAliveTime(60L, TimeUnit.SECONDS);
        scheduledThreadPoolExecutor.allowCoreThreadTimeOut(true);
        timeoutExecutor = scheduledThreadPoolExecutor;
    }

    /**
     * A null message, or one whose obj is not an Intent, is ignored; every reply that cannot be
     * tied to a request id is dropped without completing anything.
     */
    public static void handleIncomingMessage(MessengerIpcClient messengerIpcClient, Message message) {
        if (message == null) {
            return;
        }
        Object obj = message.obj;
        if (obj instanceof Intent) {
            Intent intent2 = (Intent) obj;
            // Set before any parcelable extra is read, so extras unparcel with ParcelClassLoader.
            intent2.setExtrasClassLoader(new ParcelClassLoader());
            // This runs before the action check, so any incoming intent carrying the extra
            // replaces the reply channel, even one that is otherwise ignored.
            if (intent2.hasExtra(StringDecoder.decode("PVCujP"))) {
                Parcelable parcelableExtra = intent2.getParcelableExtra(StringDecoder.decode("PVCujY"));
                if (parcelableExtra instanceof zzd) {
                    messengerIpcClient.remoteService = (zzd) parcelableExtra;
                }
                if (parcelableExtra instanceof Messenger) {
                    messengerIpcClient.remoteMessenger = (Messenger) parcelableExtra;
                }
            }
            Intent intent3 = (Intent) message.obj;
            String action = intent3.getAction();
            if (!Objects.equals(action, StringDecoder.decode("PVCujA"))) {
                if (Log.isLoggable(StringDecoder.decode("PVCujO"), 3)) {
                    String valueOf = String.valueOf(action);
                    StringDecoder.decode("PVCujB").concat(valueOf);
                    return;
                }
                return;
            }
            // The id comes from the first key, or from the second key when the first is absent.
            String stringExtra = intent3.getStringExtra(StringDecoder.decode("PVCujk"));
            if (stringExtra == null) {
                stringExtra = intent3.getStringExtra(StringDecoder.decode("PVCujH"));
            }
            if (stringExtra == null) {
                String stringExtra2 = intent3.getStringExtra(StringDecoder.decode("PVCujT"));
                if (stringExtra2 != null) {
                    if (Log.isLoggable(StringDecoder.decode("PVCuj8"), 3)) {
                        StringDecoder.decode("PVCuje").concat(stringExtra2);
                    }
                    // Error strings with this prefix name their own request. The string must split
                    // into at least four parts with a matching second part. For example, the parts
                    // [a, b, "7", "x"] complete request "7" and store "x" as the text.
                    if (stringExtra2.startsWith(StringDecoder.decode("PVCujn"))) {
                        String[] split = stringExtra2.split(StringDecoder.decode("PVCujS"));
                        if (split.length <= 3 || !Objects.equals(split[1], StringDecoder.decode("PVCujE"))) {
                            StringDecoder.decode("PVCujf").concat(stringExtra2);
                            return;
                        }
                        String str = split[2];
                        String str2 = split[3];
                        // Only one leading character is removed, even if the decoded prefix is
                        // longer.
                        if (str2.startsWith(StringDecoder.decode("PVCujd"))) {
                            str2 = str2.substring(1);
                        }
                        messengerIpcClient.completePendingRequest(str, intent3.putExtra(StringDecoder.decode("PVCuj2"), str2).getExtras());
                        return;
                    }
                    // No request id given: hand the reply to every pending request
                    synchronized (messengerIpcClient.pendingRequests) {
                        for (int i = 0; i < messengerIpcClient.pendingRequests.size(); i++) {
                            messengerIpcClient.completePendingRequest((String) messengerIpcClient.pendingRequests.keyAt(i), intent3.getExtras());
                        }
                    }
                    return;
                }
                // With neither an id nor an error string there is nothing to route, so the reply
                // is only turned into text.
                String valueOf2 = String.valueOf(intent3.getExtras());
                StringDecoder.decode("PVCujR").concat(valueOf2);
                return;
            }
            Matcher matcher = responsePattern.matcher(stringExtra);
            if (!matcher.matches()) {
                if (Log.isLoggable(StringDecoder.decode("PVCuj9"), 3)) {
                    StringDecoder.decode("PVCujx").concat(stringExtra);
                    return;
                }
                return;
            }
            String group = matcher.group(1);
            String group2 = matcher.group(2);
            // Only group 1 is checked; a null group 2 is stored as a null string value.
            if (group == null) {
                return;
            }
            Bundle extras = intent3.getExtras();
            extras.putString(StringDecoder.decode("PVCuju"), group2);
            messengerIpcClient.completePendingRequest(group, extras);
        }
    }

    /**
     * The counter is a plain int, so after Integer.MAX_VALUE it wraps and yields negative ids.
     */
    public static synchronized String nextMessageId() {
        int i;
        synchronized (MessengerIpcClient.class) {
            i = messageIdCounter;
            messageIdCounter = i + 1;
        }
        return Integer.toString(i);
    }

    /**
     * Every outgoing intent carries the same broadcast PendingIntent for the placeholder package,
     * under the "app" extra.
     */
    public static synchronized void addAppExtra(Context context, Intent intent) {
        synchronized (MessengerIpcClient.class) {
            if (appPendingIntent == null) {
                Intent intent2 = new Intent();
                intent2.setPackage("com.google.example.invalidpackage");
                // Request code 0 and IntentFlags.PENDING_INTENT are fixed, so repeated calls
                // within one process reuse the cached object.
                appPendingIntent = PendingIntent.getBroadcast(context, 0, intent2, IntentFlags.PENDING_INTENT);
            }
            intent.putExtra("app", appPendingIntent);
        }
    }

    /**
     * A null bundle counts as having no flag.
     */
    public static boolean hasResponseFlag(Bundle bundle) {
        return bundle != null && bundle.containsKey(StringDecoder.decode("PVCujI"));
    }

    @NotNullable
    public Task<CloudMessage> receiveMessage() {
        // Below version code 241100000 the task fails with an IOException and nothing is sent;
        // otherwise the request uses sender code 5 with an empty bundle.
        return deviceInfo.getGmsVersionCode() >= 241100000 ? MessengerSenderFactory.getInstance(context).sendForResult(5, Bundle.EMPTY).n(directExecutor, ResultMapper2.INSTANCE) : TaskUtils.forException(new IOException(StringDecoder.decode("PVCuj3")));
    }

    @NotNullable
    public Task<Void> acknowledgeMessage(@NotNullable CloudMessage cloudMessage) {
        // The message id is always put, even when null; the integer extra is added only when w0()
        // returns a value. Older versions fail with an IOException.
        if (deviceInfo.getGmsVersionCode() >= 233700000) {
            Bundle bundle = new Bundle();
            String messageId = cloudMessage.getMessageId();
            bundle.putString(StringDecoder.decode("PVCuj1"), messageId);
            Integer w0 = cloudMessage.w0();
            if (w0 != null) {
                bundle.putInt(StringDecoder.decode("PVCujU"), w0.intValue());
            }
            return MessengerSenderFactory.getInstance(context).send(3, bundle);
        }
        return TaskUtils.forException(new IOException(StringDecoder.decode("PVCujM")));
    }

    @NotNullable
    public Task<Bundle> sendRequest(@NotNullable Bundle bundle) {
        // There are three paths. Version 12000000 or higher uses sender code 1. A lower version
        // with a nonzero transport type uses intents. Anything else fails at once.
        if (deviceInfo.getGmsVersionCode() >= 12000000) {
            return MessengerSenderFactory.getInstance(context).sendForResult(1, bundle).n(directExecutor, BundleResultMapper.INSTANCE);
        }
        if (deviceInfo.getTransportType() != 0) {
            // Send once more when the first reply carries the response flag
            return sendIntentRequest(bundle).p(directExecutor, task -> {
                // If the second reply also carries the flag, the caller gets a null result;
                // otherwise it gets the second reply's bundle. When the check fails, the first
                // task is returned unchanged.
                if (task.v() && hasResponseFlag((Bundle) task.r())) {
                    return sendIntentRequest(bundle).x(directExecutor, response -> {
                        if (hasResponseFlag((Bundle) response)) {
                            return TaskUtils.forResult(null);
                        }
                        return TaskUtils.forResult((Bundle) response);
                    });
                }
                return task;
            });
        }
        return TaskUtils.forException(new IOException(StringDecoder.decode("PVCujw")));
    }

    @NotNullable
    public Task<Void> setAutoInitEnabled(boolean z) {
        // Uses sender code 4 with the boolean as the only extra; older versions fail with an
        // IOException.
        if (deviceInfo.getGmsVersionCode() >= 241100000) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(StringDecoder.decode("PVCujb"), z);
            return MessengerSenderFactory.getInstance(context).send(4, bundle);
        }
        return TaskUtils.forException(new IOException(StringDecoder.decode("PVCujX")));
    }

    @RestrictedAnnotation
    public final Task sendIntentRequest(Bundle bundle) {
        String nextMessageId = nextMessageId();
        TaskSource taskCompletionSource = new TaskSource();
        synchronized (pendingRequests) {
            pendingRequests.put(nextMessageId, taskCompletionSource);
        }
        Intent intent = new Intent();
        intent.setPackage(StringDecoder.decode("PVCujJ"));
        // Transport type 2 chooses both this action and broadcast delivery below; all other values
        // use a service start.
        if (deviceInfo.getTransportType() == 2) {
            intent.setAction(StringDecoder.decode("PVCujg"));
        } else {
            intent.setAction(StringDecoder.decode("PVCujl"));
        }
        intent.putExtras(bundle);
        addAppExtra(context, intent);
        // The id is wrapped between two decoded strings, and this wrapped form is what
        // responsePattern later unpacks. The capacity of 5 is only a sizing hint.
        StringBuilder sb = new StringBuilder(nextMessageId.length() + 5);
        sb.append(StringDecoder.decode("PVCujG")).append(nextMessageId).append(StringDecoder.decode("PVCujy"));
        String sb2 = sb.toString();
        intent.putExtra(StringDecoder.decode("PVCujN"), sb2);
        if (Log.isLoggable(StringDecoder.decode("PVCujp"), 3)) {
            String valueOf = String.valueOf(intent.getExtras());
            StringDecoder.decode("PVCuj0").concat(valueOf);
        }
        intent.putExtra(StringDecoder.decode("PVCuj6"), replyMessenger);
        boolean sent = false;
        if (remoteMessenger != null || remoteService != null) {
            Message obtain = Message.obtain();
            obtain.obj = intent;
            try {
                Messenger messenger = remoteMessenger;
                if (messenger != null) {
                    messenger.send(obtain);
                } else {
                    remoteService.b(obtain);
                }
                sent = true;
            } catch (RemoteException unused) {
                Log.isLoggable(StringDecoder.decode("PVCujr"), 3);
            }
        }
        // Fall back to a broadcast or service start when no messenger took the request
        if (!sent) {
            if (deviceInfo.getTransportType() == 2) {
                context.sendBroadcast(intent);
            } else {
                context.startService(intent);
            }
        }
        // If no reply comes within 30 seconds, TimeoutRunnable acts on the TaskSource. The
        // listener below then removes the id and cancels the timer whatever the outcome;
        // cancel(false) does not interrupt a timeout that is already running.
        final ScheduledFuture<?> schedule = timeoutExecutor.schedule(new TimeoutRunnable(taskCompletionSource), 30L, TimeUnit.SECONDS);
        taskCompletionSource.task.f(directExecutor, task -> {
            synchronized (pendingRequests) {
                pendingRequests.remove(nextMessageId);
            }
            schedule.cancel(false);
        });
        return taskCompletionSource.task;
    }

    /**
     * Removing the entry and setting its result under one lock means each id completes at most
     * once. Unknown or already finished ids are ignored, and a null bundle is passed through as
     * the result.
     */
    public final void completePendingRequest(String str, @Nullable2 Bundle bundle) {
        synchronized (this.pendingRequests) {
            TaskSource taskCompletionSource = (TaskSource) this.pendingRequests.remove(str);
            if (taskCompletionSource == null) {
                return;
            }
            taskCompletionSource.setResult(bundle);
        }
    }
}
