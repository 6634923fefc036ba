// Stand-in for the notification compat library's style base: a style the builder turns into a platform style.
package h0;

import android.app.Notification;

public abstract class NotificationStyle {

    /** The platform style with this style's content. */
    abstract Notification.Style build();
}
