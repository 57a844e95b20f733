package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravavo.app.entity.NotificationCategory;
import com.dravavo.app.entity.NotificationMessage;
import com.dravavo.app.entity.NotificationMessageStatus;
import com.dravavo.app.entity.response.NotificationItemsResponse;
import com.dravavo.app.entity.response.NotificationSummaryResponse;
import com.dravavo.app.notification.FirebaseCloudMessagingService;
import com.dravavo.app.notification.api.NotificationApi;

import java.io.IOException;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import protection.crypto.StringDecoder;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Holds the notification list and unread count, loads both from the API and keeps a JSON copy of
 * the list in storage. Two AtomicBoolean flags stop requests from overlapping.
 */
@Xr5
public class NotificationStore {

    public static final String cacheKey = StringDecoder.decode("PVC9nX");
    public static final String logTag = StringDecoder.decode("PVC9nJ");

    public final Broadcaster receiverRegistrar;
    public final ItineraryRepository session;
    public final PreferenceStore storage;
    public final NotificationApi api;
    public final Qx0 disposables;

    /**
     * Set by compareAndSet in refreshSummary and cleared only by clearSummaryInFlight, so one
     * summary request runs at a time.
     */
    public AtomicBoolean summaryInFlight = new AtomicBoolean(false);

    /**
     * Set in loadItems and cleared by clearItemsInFlight. While it is true, refreshSummary does
     * nothing either.
     */
    public AtomicBoolean itemsInFlight = new AtomicBoolean(false);

    public int unreadCount;

    public boolean pending;

    public XL<String> updates = new XL<>();

    public NotificationItemsResponse items;

    @JE2
    public NotificationStore(
        Broadcaster receiverRegistrar,
        ItineraryRepository session,
        PreferenceStore storage,
        ApiClientFactory apiClientFactory,
        ConfigManager configManager
    ) {
        this.receiverRegistrar = receiverRegistrar;
        this.session = session;
        this.storage = storage;
        this.api = apiClientFactory.createApi(NotificationApi.class, configManager.getUrlForType(UrlType.NOTIFICATION_API));
        this.disposables = new Qx0(0);
    }

    /**
     * Registers four receivers. The first two refresh the summary only for a logged-in session,
     * the third always refreshes, and the fourth clears all state.
     */
    public final void registerReceivers() {
        receiverRegistrar.register(
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (session.isLoggedIn()) {
                        refreshSummary();

                        FirebaseCloudMessagingService.Companion.sync(context);

                        N06.l(StringDecoder.decode("PVCETP"));
                    }
                }
            },
            StringDecoder.decode("PVC9nl")
        );

        receiverRegistrar.register(
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (session.isLoggedIn()) {
                        refreshSummary();
                    }
                }
            },
            StringDecoder.decode("PVC9nG")
        );

        receiverRegistrar.register(
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    refreshSummary();
                }
            },
            StringDecoder.decode("PVC9ny")
        );

        receiverRegistrar.register(
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    reset();

                    N06.l(StringDecoder.decode("PVCdki"));
                }
            },
            StringDecoder.decode("PVC9nN")
        );
    }

    public void refreshSummary() {
        // Skipped while the items are loading or another summary request is running.
        if (itemsInFlight.get()) {
            return;
        }

        // compareAndSet checks and sets in one step, so two callers cannot both start a request.
        if (!summaryInFlight.compareAndSet(false, true)) {
            return;
        }

        ac1 disposable = api
            .getNotificationSummary()
            .s0(NotificationStore::unwrapSummary)
            .P(this::clearSummaryInFlight)
            .c1(X65.d())
            .a1(this::handleSummaryLoaded, NotificationStore::logError);

        disposables.b(disposable);
    }

    /**
     * A serialization failure is logged and swallowed, and the stored copy keeps its earlier
     * value.
     */
    public final void saveItemsToCache() {
        try {
            storage.put("NotificationResponse", RetrofitConverterFactory.toJson(items));
        } catch (IOException e) {
            N06.h(StringDecoder.decode("PVC9np"));
        }
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * With items null, the next getMessages call reads from storage again. The stored copy itself
     * is left in place.
     */
    public void reset() {
        disposables.e();

        items = null;
        unreadCount = 0;
        pending = false;
    }

    /**
     * Fills items from storage on first use. Returns null when nothing is stored or the stored
     * JSON fails to parse.
     */
    public List<NotificationMessage> getMessages() {
        if (items == null) {
            String cached = storage.getString(StringDecoder.decode("PVC9n0"));

            if (cached != null) {
                try {
                    items = RetrofitConverterFactory.fromJson(cached, NotificationItemsResponse.class);
                } catch (IOException e) {
                    N06.h(StringDecoder.decode("PVC9n6"));

                    return null;
                }
            }
        }

        return items != null ? items.getEntries() : null;
    }

    public boolean isPending() {
        return pending;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public XL getUpdates() {
        return updates;
    }

    public static void logError(Throwable err) {
        N06.j(err, StringDecoder.decode("PVC9ng"));
    }

    /**
     * A non-successful response or a null body becomes an HttpException, which goes to logError
     * instead of handleSummaryLoaded.
     */
    public static NotificationSummaryResponse unwrapSummary(Response<NotificationSummaryResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            return response.body();
        } else {
            throw new HttpException(response);
        }
    }

    /**
     * Replaces unreadCount with the server value, overwriting any local decrements from
     * markTripsRead or markItemRead.
     */
    public final void handleSummaryLoaded(NotificationSummaryResponse response) throws Exception {
        unreadCount = response.getUnreadEntries();

        receiverRegistrar.send(StringDecoder.decode("PVC9nz"));

        updates.onNext(StringDecoder.decode("PVC9nq"));
    }

    public final void clearSummaryInFlight() throws Exception {
        summaryInFlight.set(false);
    }

    public void start() {
        registerReceivers();
    }

    public void markTripsRead() {
        if (items == null || items.getEntries().isEmpty()) {
            return;
        }

        // The filter keeps count() from skipping the pipeline, so peek runs and marks every unread
        // trip message.
        long entriesRead = items
            .getEntries()
            .stream()
            .filter(NotificationStore::isUnreadTrip)
            .peek(NotificationStore::markMessageRead)
            .count();

        if (entriesRead > 0) {
            // Example: unreadCount 5 with 3 unread trip messages gives entriesRead 3 and leaves 2.
            unreadCount -= entriesRead;
            updates.onNext(StringDecoder.decode("PVC9nm"));

            saveItemsToCache();
        }
    }

    public void loadItems() {
        // Only one items request runs at a time. A call made while one runs is dropped, not
        // queued.
        if (!itemsInFlight.compareAndSet(false, true)) {
            return;
        }

        N06.l(StringDecoder.decode("PVC9ni"));

        pending = false;

        ac1 disposable = api
            .getItems()
            .s0(NotificationStore::unwrapItems)
            .P(this::clearItemsInFlight)
            .c1(X65.d())
            .a1(this::handleItemsLoaded, this::handleItemsError);

        disposables.b(disposable);
    }

    public static NotificationItemsResponse unwrapItems(Response<NotificationItemsResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            return response.body();
        } else {
            throw new HttpException(response);
        }
    }

    /**
     * items is assigned before the update event and the cache write, so listeners and the stored
     * copy see the new list.
     */
    public final void handleItemsLoaded(NotificationItemsResponse response) throws Exception {
        items = response;

        updates.onNext(StringDecoder.decode("PVC9nL"));

        saveItemsToCache();

        receiverRegistrar.send(StringDecoder.decode("PVC9nW"));

        N06.e(StringDecoder.decode("PVC9nQ"));
    }

    /**
     * Sends a broadcast so receivers learn the load failed. items keeps its previous value.
     */
    public final void handleItemsError(Throwable err) throws Exception {
        receiverRegistrar.send(StringDecoder.decode("PVC9nr"));

        N06.j(err, StringDecoder.decode("PVC9nD"));
    }

    public final void clearItemsInFlight() throws Exception {
        itemsInFlight.set(false);
    }

    public void markItemRead(String id) {
        if (items == null || items.getEntries().isEmpty()) {
            return;
        }

        // Takes the first message with a matching id. Later messages with the same id are left
        // unchanged.
        Optional<NotificationMessage> matching = items
            .getEntries()
            .stream()
            .filter(message -> message.getNotificationId().equals(id))
            .findFirst();

        // An id with no match, or a match that is already read, only clears pending and leaves the
        // count alone.
        if (matching.isPresent() && matching.get().getStatus().equals(NotificationMessageStatus.UNREAD)) {
            matching.get().setStatus(NotificationMessageStatus.READ);

            // Runs once per message, because its status has just become READ.
            --unreadCount;

            updates.onNext(StringDecoder.decode("PVC9na"));

            saveItemsToCache();
        } else {
            pending = false;
        }
    }

    public static boolean isUnreadTrip(NotificationMessage message) {
        return (
            message.getNotificationCategory() == NotificationCategory.TRIPS &&
                message.getStatus().equals(NotificationMessageStatus.UNREAD)
        );
    }

    public static void markMessageRead(NotificationMessage message) {
        message.setStatus(NotificationMessageStatus.READ);
    }
}
