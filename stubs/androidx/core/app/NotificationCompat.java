// Stand-in for the notification compat library: a builder that collects the fields and builds them with Notification.Builder, and its styles.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

public class NotificationCompat {

    public static class Builder {
        private static final int MAX_TEXT_LENGTH = 5 * 1024;

        public final Context context;
        public String mChannelId;
        /** Holds the small icon, flags, sound and lights. */
        public Notification mNotification = new Notification();
        public PendingIntent mContentIntent;
        public CharSequence title;
        public CharSequence text;
        public Bitmap largeIcon;
        public Style style;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.mChannelId = channelId;
        }

        /** Cuts text down to the longest a notification keeps. */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            if (text != null && text.length() > MAX_TEXT_LENGTH) {
                return text.subSequence(0, MAX_TEXT_LENGTH);
            }
            return text;
        }

        /** Sets or clears Notification.FLAG_AUTO_CANCEL. */
        public Builder setAutoCancel(boolean autoCancel) {
            if (autoCancel) {
                mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            } else {
                mNotification.flags &= ~Notification.FLAG_AUTO_CANCEL;
            }
            return this;
        }

        public Builder setSound(Uri sound) {
            mNotification.sound = sound;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = limitCharSequenceLength(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.text = limitCharSequenceLength(text);
            return this;
        }

        /** Sets the light colour and its on and off times in ms. */
        public Builder setLights(int argb, int onMs, int offMs) {
            mNotification.ledARGB = argb;
            mNotification.ledOnMS = onMs;
            mNotification.ledOffMS = offMs;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            largeIcon = icon;
            return this;
        }

        /**
         * Passes on only the fields this stub collects; the library's builder also carries
         * actions, priority, extras and other settings that have no setter here.
         */
        public Notification build() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, mChannelId) : new Notification.Builder(context);
            builder.setSmallIcon(mNotification.icon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(mContentIntent)
                    .setLargeIcon(largeIcon)
                    .setSound(mNotification.sound)
                    .setLights(mNotification.ledARGB, mNotification.ledOnMS, mNotification.ledOffMS);
            if (style != null) {
                builder.setStyle(style.build());
            }
            Notification notification = builder.build();
            notification.flags |= mNotification.flags;
            return notification;
        }
    }

    /** A style the builder turns into a platform style. */
    public abstract static class Style {
        /** Summary text, shown when mSummaryTextSet is set. */
        CharSequence mSummaryText;
        boolean mSummaryTextSet;

        /** The platform style with this style's content. */
        abstract Notification.Style build();
    }

    public static class BigPictureStyle extends Style {
        private Bitmap mPicture;

        public BigPictureStyle setSummaryText(CharSequence summary) {
            mSummaryText = Builder.limitCharSequenceLength(summary);
            mSummaryTextSet = true;
            return this;
        }

        public BigPictureStyle bigPicture(Bitmap picture) {
            mPicture = picture;
            return this;
        }

        @Override
        Notification.Style build() {
            Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(mPicture);
            if (mSummaryTextSet) {
                style.setSummaryText(mSummaryText);
            }
            return style;
        }
    }

    public static class BigTextStyle extends Style {
        private CharSequence mBigText;

        public BigTextStyle bigText(CharSequence text) {
            mBigText = Builder.limitCharSequenceLength(text);
            return this;
        }

        @Override
        Notification.Style build() {
            return new Notification.BigTextStyle().bigText(mBigText);
        }
    }
}
