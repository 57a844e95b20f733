/*
 * Immutable value that holds a notification id, a notification and a foreground service type, with
 * value equality over all three. The two-argument constructor passes type 0 to the full
 * constructor.
 */
package unnamed;

import android.app.Notification;

import crypto.strings.StringDecoder;

public final class ForegroundInfo {
    public final int notificationId;
    public final int foregroundServiceType;
    public final Notification notification;

    public ForegroundInfo(int notificationId, @NonNull Notification notification) {
        // By default, no foreground service type is used.
        this(notificationId, notification, 0);
    }

    public ForegroundInfo(
            int notificationId,
            @NonNull Notification notification,
            int foregroundServiceType
    ) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    public int getForegroundServiceType() {
        return foregroundServiceType;
    }

    @NonNull
    public Notification getNotification() {
        return notification;
    }

    public int getNotificationId() {
        return notificationId;
    }

    /**
     * Only an object of exactly this class can be equal, so a subclass instance is never equal to
     * a plain ForegroundInfo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ForegroundInfo that = (ForegroundInfo) o;

        if (notificationId != that.notificationId) {
            return false;
        }
        if (foregroundServiceType != that.foregroundServiceType) {
            return false;
        }
        // A null notification would throw here. Both constructors declare it @NonNull.
        return notification.equals(that.notification);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, in the same order, so equal objects hash alike.
        // For example, id 1 and type 0 give 31 after two steps, then 961 plus the notification's
        // hash.
        int result = notificationId;
        result = 31 * result + foregroundServiceType;
        result = 31 * result + notification.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Joins decoded label strings with the three field values and closes with a brace.
        return StringDecoder.decode("PVCVj1") + notificationId
                + StringDecoder.decode("PVCVjU") + foregroundServiceType
                + StringDecoder.decode("PVCVjM") + notification
                + '}';
    }
}
