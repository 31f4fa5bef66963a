/*
 * Eagerly created shared holder for notification state: the manager, an id, a count starting at
 * zero and the current notification, all plain mutable fields.
 */
package internet.speedtest.connection.network.utils;

import android.app.Notification;
import android.app.NotificationManager;

public final class NotificationState {
    public static NotificationState instance = new NotificationState();
    /**
     * 消息通道管理
     */
    public NotificationManager notificationManager;

    public int notificationId;

    public int notificationCount = 0;

    public Notification notification;
}
