// Stand-in for the push SDK's notification payload.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String title;
    public String body;
    /** Additional data; empty when none came. */
    public JSONObject additionalData;
    /** Big picture URL. */
    public String bigPicture;
}
