// Stand-in for the notification compat library's big picture style.
package h0;

import android.app.Notification;
import android.graphics.Bitmap;

public class k_2 extends NotificationStyle {
    /** Summary text, shown when d is set. */
    public CharSequence c;
    public boolean d;
    /** The big picture. */
    public Bitmap e;

    @Override
    Notification.Style build() {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(e);
        if (d) {
            style.setSummaryText(c);
        }
        return style;
    }
}
