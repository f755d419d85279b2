/*
 * Chainable notification-building contract: each setter returns the builder and build produces the
 * platform Notification. NotificationBuilderImpl backs it with Notification.Builder, and its
 * setSmallIcon treats -1 as a request to use the application's icon.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Bundle;

public interface NotificationBuilder
{
    NotificationBuilder setSmallIcon(int resId);

    NotificationBuilder setWhen(long when);

    NotificationBuilder setBigPicture(Bitmap bitmap, CharSequence description);

    NotificationBuilder setPriority(int priority);

    NotificationBuilder setContentTitle(CharSequence title);

    NotificationBuilder setLargeIcon(Bitmap bitmap);

    /**
     * Boxed so that null can mean no color; the implementation leaves the color unchanged on null.
     */
    NotificationBuilder setColor(Integer color);

    NotificationBuilder setTicker(CharSequence ticker);

    NotificationBuilder setVisibility(int visibility);

    NotificationBuilder setContentText(CharSequence text);

    NotificationBuilder setExtras(Bundle extras);

    NotificationBuilder addAction(int id, CharSequence name, PendingIntent pendingIntent);

    Notification build();
}
