// Stand-in for the notification compat library's big text style.
package h0;

import android.app.Notification;

public class l_2 extends NotificationStyle {
    public CharSequence text;

    /** Sets the big text. */
    public l_2 d(CharSequence text) {
        this.text = m_2.b(text);
        return this;
    }

    @Override
    Notification.Style build() {
        return new Notification.BigTextStyle().bigText(text);
    }
}
