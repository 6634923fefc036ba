// Stand-in for the notification compat library's builder: collects the fields and builds them with Notification.Builder.
package h0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

public class m_2 {
    private static final int MAX_TEXT_LENGTH = 5 * 1024;

    public final Context context;
    /** Channel id. */
    public String s;
    /** Holds the small icon, flags, sound and lights. */
    public Notification v = new Notification();
    /** Content intent. */
    public PendingIntent g;
    public CharSequence title;
    public CharSequence text;
    public Bitmap largeIcon;
    public NotificationStyle style;

    public m_2(Context context, String channelId) {
        this.context = context;
        this.s = channelId;
    }

    /** Cuts text down to the longest a notification keeps. */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
        return text;
    }

    /** Sets or clears a Notification.FLAG_* bit, e.g. 16 for auto cancel. */
    public m_2 f(int flag, boolean on) {
        if (on) {
            v.flags |= flag;
        } else {
            v.flags &= ~flag;
        }
        return this;
    }

    /** Sets the sound. */
    public m_2 i(Uri sound) {
        v.sound = sound;
        return this;
    }

    /** Sets the content title. */
    public m_2 d(CharSequence title) {
        this.title = b(title);
        return this;
    }

    /** Sets the content text. */
    public m_2 k(CharSequence text) {
        this.text = b(text);
        return this;
    }

    /** Sets the light colour and its on and off times in ms. */
    public m_2 h(int argb, int onMs, int offMs) {
        v.ledARGB = argb;
        v.ledOnMS = onMs;
        v.ledOffMS = offMs;
        return this;
    }

    /** Sets the style. */
    public m_2 j(NotificationStyle style) {
        this.style = style;
        return this;
    }

    /** Sets the large icon. */
    public m_2 g(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    /** Builds the notification. */
    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, s) : new Notification.Builder(context);
        builder.setSmallIcon(v.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(g)
                .setLargeIcon(largeIcon)
                .setSound(v.sound)
                .setLights(v.ledARGB, v.ledOnMS, v.ledOffMS);
        if (style != null) {
            builder.setStyle(style.build());
        }
        Notification notification = builder.build();
        notification.flags |= v.flags;
        return notification;
    }
}
